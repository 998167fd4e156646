package welvenor.rightdeed.ventures;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

class showProfile$8
  implements View.OnClickListener
{
  private showProfile activity;

  showProfile$8(showProfile profile) {
    activity = profile;
  }

  public void onClick(View view)
  {
    View dialogView = LayoutInflater.from(activity.context).inflate(2131427451, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
    builder.setView(dialogView);
    builder.setCancelable(false).setNegativeButton("Close", new showProfile$8$1(this));
    TextView messageView = (TextView)dialogView.findViewById(2131296515);
    TextView titleView = (TextView)dialogView.findViewById(2131296524);
    Document document = Jsoup.parse(activity.ceoMessageHtml);
    titleView.setText("Ceo Message");
    // text() has already dropped real tags, so these calls only remove escaped paragraph tags that
    // decoded into the text.
    String text = document.text().replace("<p>", "").replace("</p>", "");
    messageView.setText(text);
    AlertDialog alertDialog = builder.create();
    alertDialog.show();
    // The button exists only after show(). -2 is the negative "Close" button.
    alertDialog.getButton(-2).setTextColor(activity.getResources().getColor(2131099720));
  }
}
