/*
 * Builds the weather detail binding from an inflated view tree and tracks whether a bind pass is
 * pending. The public constructor has the framework map the tree into a 35-entry array. It casts
 * entries 1 to 34 into the base class, keeps entry 0 as the root, clears the tags used for mapping
 * and schedules a first pass. A single dirty-flag word, guarded by synchronizing on the binding,
 * is set by invalidateAll and reported by hasPendingBindings. executeBindings only clears that
 * word, and the view model is stored on request.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvitro.databinding.BR;
import com.zalvitro.pi.ui.weather.WeatherDetailViewModel;

/**
 * Concrete binding of layout/activity_weather_detail: finds the views by id, tag and include, and
 * hands them to ActivityWeatherDetailBinding.
 */
public class ActivityWeatherDetailBindingImpl extends ActivityWeatherDetailBinding {

    /**
     * Null because the layout includes no other layouts, so no slot holds a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is located by id. mapBindings fills every slot from the tags the layout
     * gives its views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityWeatherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 entries cover slots 0 to 34: the root plus the 34 views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ActivityWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (ImageView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (ImageView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.backgroundImage.setTag(null);
        this.backImage.setTag(null);
        this.cityNameText.setTag(null);
        this.dateText.setTag(null);
        this.weatherIconImage.setTag(null);
        this.currentTempText.setTag(null);
        this.weatherDescText.setTag(null);
        this.airQualityText.setTag(null);
        this.humidityText.setTag(null);
        this.windDirectionText.setTag(null);
        this.windPowerText.setTag(null);
        this.carWashIndexText.setTag(null);
        this.trafficIndexText.setTag(null);
        this.firstDayWeekText.setTag(null);
        this.firstDayDateText.setTag(null);
        this.firstDayIconImage.setTag(null);
        this.firstDayTempText.setTag(null);
        this.firstDayWindText.setTag(null);
        this.secondDayWeekText.setTag(null);
        this.secondDayDateText.setTag(null);
        this.secondDayIconImage.setTag(null);
        this.secondDayTempText.setTag(null);
        this.secondDayWindText.setTag(null);
        this.thirdDayWeekText.setTag(null);
        this.thirdDayDateText.setTag(null);
        this.thirdDayIconImage.setTag(null);
        this.thirdDayTempText.setTag(null);
        this.thirdDayWindText.setTag(null);
        this.fourthDayWeekText.setTag(null);
        this.fourthDayDateText.setTag(null);
        this.fourthDayIconImage.setTag(null);
        this.fourthDayTempText.setTag(null);
        this.fourthDayWindText.setTag(null);
        // Attaches this binding to root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped. The value is nonzero, so
            // hasPendingBindings turns true.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((WeatherDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeatherDetailViewModel viewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0, after which hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
