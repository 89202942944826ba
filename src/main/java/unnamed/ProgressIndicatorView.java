/*
 * Supplies a ProgressBar inflated from a pie indicator layout as the progress view of a
 * BigImageView. The start, finish and progress callbacks change nothing on it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.yudo.imagebroswer.R;
import com.yudo.imagebroswer.bigimageviewer.view.BigImageView;

public class ProgressIndicatorView implements ProgressIndicator {

    private ProgressBar progressBar;

    @Override
    public View getView(BigImageView bigImageView) {
        // With attachToRoot false, the view takes layout params from bigImageView but is returned
        // for the viewer to add. Each call replaces the stored bar.
        progressBar = (ProgressBar) LayoutInflater.from(bigImageView.getContext()).inflate(R.layout.ui_progress_pie_indicator,
                bigImageView, false);
        return progressBar;
    }

    @Override
    public void onProgress(int progress) {
        if (progress >= 0 && progress <= 100) {
            if (progressBar == null) return;
        } else return;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
