/*
 * Shows the photos passed in the starting intent as a string list with a start index, one
 * subsampling view per pager page. For each page, Glide loads a bitmap into BitmapViewTarget, the
 * adapter writes it to a per-position cache file, and the view displays that file. The enter
 * transition is postponed until the first page load finishes or fails. On closing, the current
 * position goes back as the result so the opener can map the exit transition. The save button
 * copies the current photo to the album on a background thread through SavePhotoTask.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;
import com.zalvitro.pi.views.popup.ProgressPopup;
import com.zalvitro.pi.views.viewpager.BaseViewPagerAdapter;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityPhotoBrowserBinding;
import unnamed.ThreadUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

public class PhotoBrowserActivity extends BaseActivity<ActivityPhotoBrowserBinding, BindCarViewModel> {

    /**
     * Null and empty count alike here; the intent check and the adapter's page count both rely on
     * this.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.size() <= 0;
    }

    private List<String> mPhotos;
    private int mStartPosition;
    /**
     * Page total shown in the indicator.
     */
    int mSize;
    /**
     * Zero-based page, kept current by PagePositionListener; the save button saves this index.
     */
    int mCurrentPosition;
    PhotoPagerAdapter mAdapter;
    /**
     * Screen width over height; ImageEventListener compares each photo's ratio against it.
     */
    float mScreenScale;
    int mScreenWidth;
    int mScreenHeight;
    ProgressPopup mProgressPopup;
    /**
     * Guards the postponed enter transition so it starts only once.
     */
    boolean isLoaded;
    /**
     * Set when saveSource first shows the progress popup; nothing here resets it, so that branch
     * shows the popup only once.
     */
    boolean isShow;
    boolean mOnFinish;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData() {
        super.initData();
        ImageUtils.deleteFile();
        final Intent intent = getIntent();
        // Defaults to 0 when absent; a negative value is clamped when the pager is positioned.
        mStartPosition = intent.getIntExtra("browser_image_position", 0);
        mPhotos = intent.getStringArrayListExtra("browser_images");

        // With no photos the activity finishes before any view setup, so the code below never runs
        // with a null list.
        if(isEmpty(mPhotos)) {
            finish();
            return;
        }
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels;
        mScreenHeight = metric.heightPixels;
        // Example: 1080x1920 pixels gives 0.5625.
        mScreenScale = (float)mScreenWidth/mScreenHeight;
        // Created here, so saveSource normally takes its show branch rather than its create
        // branch.
        mProgressPopup = new ProgressPopup(this);
        // Holds the enter transition until a page load ends and calls
        // supportStartPostponedEnterTransition. Without this, the shared element would animate
        // into an empty view.
        supportPostponeEnterTransition();

        // init loader state
        mSize = mPhotos.size();
        isLoaded = false;
        mAdapter = new PhotoPagerAdapter();
        // Keeps up to five pages on each side alive, so their loads and cache writes run ahead of
        // swiping.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.setCurrentItem(Math.max(mStartPosition, 0));
        // Read back from the pager so the stored position matches what the pager accepted after
        // clamping.
        mCurrentPosition = binding.viewPager.getCurrentItem();
        mOnFinish = false;
        // The callback reads mAdapter, so it must be installed after the adapter exists.
        ActivityCompat.setEnterSharedElementCallback(this, new ActivitySharedElementCallback(this));
        attachViewPager();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_photo_browser;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    public void attachViewPager() {
        binding.viewPager.addOnPageChangeListener(new PagePositionListener(this));
        // The listener is added after setCurrentItem, so the initial selection is not reported to
        // it; the indicator is written here from the start position instead.
        final String indicatorText = (mStartPosition + 1) + "/" + mSize;
        binding.indicator.setText(indicatorText);
        binding.saveButton.setEnabled(true);
        binding.saveButton.setOnClickListener(v -> {
            // Stays disabled until SavePhotoTask.onResult re-enables it, which prevents
            // overlapping saves.
            binding.saveButton.setEnabled(false);
            savePhoto(mCurrentPosition);
        });
    }

    /**
     * Blocks on Glide's submit().get(), so it must run off the main thread, as it does from
     * SavePhotoTask.doInBackground. It returns true only when the album save returns non-null; a
     * load failure or interrupt gives false.
     */
    final boolean downloadImage(final int position) {
        try {
            final String img = mPhotos.get(position);
            final Bitmap bitmap = Glide.with(PhotoBrowserActivity.this).asBitmap().load(img).submit().get();
            return com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void savePhoto(int position) {
        // Uses the same "browse"+position name as saveSource, so the save can reuse the file the
        // page already cached.
        final File file = ImageUtils.createFile("browse" + position);
        ThreadUtils.runOnBackground(new SavePhotoTask(this, file, position));
    }

    class PhotoPagerAdapter extends BaseViewPagerAdapter<SubsamplingScaleImageView> {
        // lets the callback classes of this package reach the enclosing activity
        final PhotoBrowserActivity activity = PhotoBrowserActivity.this;
        View currentView;

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every page be recreated and rebound when the adapter
            // is notified of changes.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position,
                @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof View) {
                // The primary page becomes the view ActivitySharedElementCallback maps for the
                // transition.
                currentView = ((View) object);
            }
        }

        @Override
        protected SubsamplingScaleImageView onCreateView(@NonNull ViewGroup container, int position) {
            final SubsamplingScaleImageView view = new SubsamplingScaleImageView(container.getContext());
            view.setMaxScale(4);
            view.setOnClickListener(v -> {
                // Records the tapped page before finishing so the return transition starts from
                // it.
                currentView = v;
                PhotoBrowserActivity.this.supportFinishAfterTransition();
            });
            return view;
        }

        @Override
        protected void onBindView(SubsamplingScaleImageView view, int position) {
            final BitmapViewTarget target = new BitmapViewTarget(this, view, position);
            Glide.with(view)
                    .asBitmap()
                    .load(mPhotos.get(position))
                    .placeholder(R.drawable.error_view)
                    .error(R.drawable.error_view)
                    .dontAnimate()
                    .into(target);
        }

        @Override
        public int getCount() {
            return PhotoBrowserActivity.isEmpty(mPhotos) ? 0 : mPhotos.size();
        }

        /**
         * A cache file shorter than 10 bytes counts as not yet written. In that case the bitmap is
         * saved as JPEG on a background thread, and the view is set once the write succeeds.
         * Otherwise the existing file is shown at once. For example, a first visit finds length 0
         * and starts SaveBitmapTask, while a page rebound after saving shows its file directly.
         */
        final void saveSource(SubsamplingScaleImageView view, Bitmap bitmap, int position) {
            if (mProgressPopup == null) {
                // On this path the popup is only created, not shown.
                mProgressPopup = new ProgressPopup(PhotoBrowserActivity.this);
            }
            else if (!mProgressPopup.isShowing() && !isShow) {
                isShow = true;
                mProgressPopup.showPopupWindow();
            }

            // Resets the view and releases its previous image before a new source is set.
            view.recycle();
            final File file = ImageUtils.createFile("browse" + position);
            // Width over height, e.g. 4000x3000 gives 1.33; ImageEventListener compares it with
            // the screen ratio.
            final float scale = (float) bitmap.getWidth() / bitmap.getHeight();
            if (file.length() < 10) {
                ThreadUtils.runOnBackground(new SaveBitmapTask(this, bitmap, file, view, scale));
            } else {
                setImageToView(view, scale, file);
            }
        }

        final void setImageToView(SubsamplingScaleImageView view, float scale, File file) {
            view.setImage(ImageSource.uri(Uri.fromFile(file)));
            view.setOnImageEventListener(new ImageEventListener(this, scale, view));
        }
    }

    @Override
    public void supportStartPostponedEnterTransition() {
        // Revealed on the first load result of any page, whether it succeeded or failed.
        binding.saveButton.setVisibility(View.VISIBLE);

        // Every page's load ends up here, so the flag lets the framework call happen only for the
        // first.
        if (!isLoaded) {
            super.supportStartPostponedEnterTransition();
            isLoaded = true;
        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
        // Fades the background out during the return, the reverse of the fade-in in
        // ActivitySharedElementCallback.
        binding.background.animate().alpha(0).start();
    }

    @Override
    public void supportFinishAfterTransition() {
        mOnFinish = true;
        binding.saveButton.setVisibility(View.GONE);

        // Uses the page shown at close, or the start position if the pager is gone.
        final int resultPosition = binding.viewPager == null ? mStartPosition : binding.viewPager.getCurrentItem();
        setResult(RESULT_OK, ExitState.createResultIntent(resultPosition));
        super.supportFinishAfterTransition();
    }
}
