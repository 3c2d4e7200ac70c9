/*
 * Builds a dialog from the inflated layout, using its dialog_view container as full-width,
 * full-height content with the message set. Callers show it through the public dialog field.
 * dismiss stops the ring animation before closing, and acts only while the dialog is showing.
 */
package app.booster;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.util.CircularView;

/**
 * Full-screen dialog with a ring view and a message. The list screens show it while apps load.
 */
public class LoadingDialog {
    public CircularView ringView;
    public Dialog dialog;

    public LoadingDialog(Context mContext,String msg){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.loading_dialog_view, null);
        ringView = view.findViewById(R.id.circularring);
        TextView textView = view.findViewById(R.id.loading_text);
        textView.setText(msg);
        dialog = new Dialog(mContext, R.style.loading_app_dialog);
        LinearLayout layout = view.findViewById(R.id.dialog_view);
        // With back-press and outside-touch cancelling off, calling dismiss is the only way this
        // class closes the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss(){
        if ( dialog != null && dialog.isShowing()) {
            try{
                ringView.stopAnimation();
                dialog.dismiss();
            }catch (Exception e){

            }
        }
    }
}
