/*
 * A DialogFragment that Dialogs.showLoading adds and Dialogs.dismissLoading removes, holding a
 * single indeterminate ProgressBar.
 */
package galrevio.haretna.store.Utilities;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner shown while a request runs. Its view is built in code; back does not close it.
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // This also blocks touches outside the dialog, so only dismissLoading closes it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // Converts 24 dp to pixels: at density 2.0 this gives 48 px on each side, and the cast
        // drops any fraction.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(inflater.getContext()));
        return layout;
    }
}
