package welvenor.rightdeed.adapter;

import com.android.volley.Response;

class SearchPropertyAdapter$MyViewHolder$1
implements Response.Listener<String> {
    private String propertyId;
    private SearchPropertyAdapter$MyViewHolder outer;

    SearchPropertyAdapter$MyViewHolder$1(SearchPropertyAdapter$MyViewHolder myViewHolder, String propertyId) {
        this.outer = myViewHolder;
        this.propertyId = propertyId;
    }

    @Override
    public void onResponse(String response) {
        // Any reply other than "0", including "{}", is handed to getPropertyDetail after the
        // loading dialog is dismissed.
        if (response.equals("{}")) {
            this.outer.adapter.dialog.dismiss();
        }
        if (response.equals("0")) {
            this.outer.adapter.dialog.dismiss();
        } else if (!response.equals("0")) {
            this.outer.adapter.dialog.dismiss();
            this.outer.getPropertyDetail(response, this.propertyId);
        }
    }
}
