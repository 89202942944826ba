/*
 * Declares the view fields of the weather detail screen and the model slot that the concrete
 * subclass fills. The subclass maps the layout into an array, casts each entry and passes all 34
 * views to the protected constructor in one fixed order. The constructor only stores them, so
 * moving a parameter means changing that call to match. The view model sits in a protected field
 * that the subclass's setViewModel writes and getViewModel reads back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvitro.pi.ui.weather.WeatherDetailViewModel;

/**
 * Views of layout/activity_weather_detail that the code reads: one final field per view, set once
 * by the concrete subclass ActivityWeatherDetailBindingImpl.
 */
public abstract class ActivityWeatherDetailBinding extends ViewDataBinding {
    /**
     * Slot 1 of the subclass's bindings array. Slot 0, the root FrameLayout, is held by the
     * subclass instead.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Slots 2 to 14 fill the fields from here through trafficIndexText, one slot each in
     * declaration order.
     */
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView cityNameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView weatherIconImage;

    @NonNull
    public final TextView currentTempText;

    @NonNull
    public final TextView weatherDescText;

    @NonNull
    public final TextView airQualityText;

    @NonNull
    public final TextView humidityText;

    @NonNull
    public final TextView windDirectionText;

    @NonNull
    public final TextView windPowerText;

    @NonNull
    public final TextView carWashIndexText;

    @NonNull
    public final TextView trafficIndexText;

    /**
     * This starts four forecast groups of five views each, in the order week, date, icon,
     * temperature, wind. The first group takes slots 15 to 19, and each later group takes the next
     * five, ending at slot 34.
     */
    @NonNull
    public final TextView firstDayWeekText;

    @NonNull
    public final TextView firstDayDateText;

    @NonNull
    public final ImageView firstDayIconImage;

    @NonNull
    public final TextView firstDayTempText;

    @NonNull
    public final TextView firstDayWindText;

    @NonNull
    public final TextView secondDayWeekText;

    @NonNull
    public final TextView secondDayDateText;

    @NonNull
    public final ImageView secondDayIconImage;

    @NonNull
    public final TextView secondDayTempText;

    @NonNull
    public final TextView secondDayWindText;

    /**
     * Third group, slots 25 to 29.
     */
    @NonNull
    public final TextView thirdDayWeekText;

    @NonNull
    public final TextView thirdDayDateText;

    @NonNull
    public final ImageView thirdDayIconImage;

    @NonNull
    public final TextView thirdDayTempText;

    @NonNull
    public final TextView thirdDayWindText;

    /**
     * Fourth and last group, slots 30 to 34. Its wind view is the last constructor argument.
     */
    @NonNull
    public final TextView fourthDayWeekText;

    @NonNull
    public final TextView fourthDayDateText;

    @NonNull
    public final ImageView fourthDayIconImage;

    @NonNull
    public final TextView fourthDayTempText;

    @NonNull
    public final TextView fourthDayWindText;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected WeatherDetailViewModel viewModel;

    /**
     * Stores each view argument in the field of the same name without checking for null. The
     * subclass casts the mapped array entries before calling, so a wrong type fails there with a
     * ClassCastException rather than here.
     */
    protected ActivityWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout swipeRefresh, ImageView backgroundImage, ImageView backImage, TextView cityNameText,
            TextView dateText, ImageView weatherIconImage, TextView currentTempText, TextView weatherDescText,
            TextView airQualityText, TextView humidityText, TextView windDirectionText, TextView windPowerText,
            TextView carWashIndexText, TextView trafficIndexText, TextView firstDayWeekText, TextView firstDayDateText,
            ImageView firstDayIconImage, TextView firstDayTempText, TextView firstDayWindText,
            TextView secondDayWeekText, TextView secondDayDateText, ImageView secondDayIconImage,
            TextView secondDayTempText, TextView secondDayWindText, TextView thirdDayWeekText, TextView thirdDayDateText,
            ImageView thirdDayIconImage, TextView thirdDayTempText, TextView thirdDayWindText,
            TextView fourthDayWeekText, TextView fourthDayDateText, ImageView fourthDayIconImage,
            TextView fourthDayTempText, TextView fourthDayWindText) {
        // The local field count sizes the superclass's table of observed fields. The weather
        // subclass passes 0, so it registers none.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.backgroundImage = backgroundImage;
        this.backImage = backImage;
        this.cityNameText = cityNameText;
        this.dateText = dateText;
        this.weatherIconImage = weatherIconImage;
        this.currentTempText = currentTempText;
        this.weatherDescText = weatherDescText;
        this.airQualityText = airQualityText;
        this.humidityText = humidityText;
        this.windDirectionText = windDirectionText;
        this.windPowerText = windPowerText;
        this.carWashIndexText = carWashIndexText;
        this.trafficIndexText = trafficIndexText;
        this.firstDayWeekText = firstDayWeekText;
        this.firstDayDateText = firstDayDateText;
        this.firstDayIconImage = firstDayIconImage;
        this.firstDayTempText = firstDayTempText;
        this.firstDayWindText = firstDayWindText;
        this.secondDayWeekText = secondDayWeekText;
        this.secondDayDateText = secondDayDateText;
        this.secondDayIconImage = secondDayIconImage;
        this.secondDayTempText = secondDayTempText;
        this.secondDayWindText = secondDayWindText;
        this.thirdDayWeekText = thirdDayWeekText;
        this.thirdDayDateText = thirdDayDateText;
        this.thirdDayIconImage = thirdDayIconImage;
        this.thirdDayTempText = thirdDayTempText;
        this.thirdDayWindText = thirdDayWindText;
        this.fourthDayWeekText = fourthDayWeekText;
        this.fourthDayDateText = fourthDayDateText;
        this.fourthDayIconImage = fourthDayIconImage;
        this.fourthDayTempText = fourthDayTempText;
        this.fourthDayWindText = fourthDayWindText;
    }

    /**
     * Implemented by the subclass, which also reaches it from setVariable when the variable id is
     * BR.viewModel.
     */
    public abstract void setViewModel(@Nullable WeatherDetailViewModel viewModel);

    @Nullable
    public WeatherDetailViewModel getViewModel() {
        // Returns whatever setViewModel last stored, which is null if it was never called or was
        // given null.
        return viewModel;
    }
}
