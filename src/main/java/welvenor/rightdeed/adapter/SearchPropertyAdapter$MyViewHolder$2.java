package welvenor.rightdeed.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchPropertyAdapter$MyViewHolder$2
implements Response.ErrorListener {
    private SearchPropertyAdapter$MyViewHolder outer;

    SearchPropertyAdapter$MyViewHolder$2(SearchPropertyAdapter$MyViewHolder myViewHolder) {
        this.outer = myViewHolder;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
        this.outer.adapter.dialog.dismiss();
        Toast.makeText(this.outer.adapter.context, volleyError.toString(), 1).show();
    }
}
