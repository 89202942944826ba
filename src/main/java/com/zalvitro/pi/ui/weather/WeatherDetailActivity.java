/*
 * Shows current conditions, detail indexes and a four-day forecast for one city, built from two
 * separate responses. initData reads the city, binds itself as the view model's callback, draws
 * any cached pair of results, then fires both requests. Pull-to-refresh and changes in the
 * "locationCity" preferences fire both requests again. Each successful response reaches
 * onResponseSuccess, which stores it in detailWeatherInfo or currentWeatherInfo by tag, writes it
 * to the file cache and calls updateUI. updateUI draws nothing until both results are present.
 */
package com.zalvitro.pi.ui.weather;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.weather.GetWeatherResponse;
import com.zalvitro.pi.model.weather.WeatherInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ResponseCallback;
import unnamed.ActivityWeatherDetailBinding;

public class WeatherDetailActivity extends BaseActivity<ActivityWeatherDetailBinding, WeatherDetailViewModel> implements ResponseCallback , SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "WeatherDetailActivity";
    /**
     * Result of the detailed query (tag REQDETAILWEATHER): wind, air quality, humidity, indexes
     * and the forecast list.
     */
    private WeatherInfo detailWeatherInfo;
    /**
     * Result of the plain query (tag REQWEATHER): background, current temperature, description and
     * icon.
     */
    private WeatherInfo currentWeatherInfo;
    /**
     * Tags sent with each request and echoed back by the observers, so onResponseSuccess can tell
     * the two responses apart; the two values must stay distinct.
     */
    public static final int REQDETAILWEATHER = 1;
    public static final int REQWEATHER = 2;
    /**
     * City sent with every request; the literal is only a fallback until initData or the
     * preference listener replaces it.
     */
    private String mCurrentCityName = "莆田市";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_weather_detail;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        SPUtils spUtils = SPUtils.getInstance();
        String cityName = spUtils.getString("locationCity","莆田市");
        Log.d(TAG,"init locationCity//="+cityName);
        // An empty or null stored value leaves the field at its fallback and the label untouched.
        if (!TextUtils.isEmpty(cityName)) {
            mCurrentCityName = cityName;
            binding.cityNameText.setText(cityName);
        }

        registerLocationCityChange();
        // Must come before the requests below, because the observers drop any response that
        // arrives while the view model has no listener.
        viewModel.bindListener(this);
        WeatherInfo cachedDetailWeatherInfo = viewModel.readWeatherInfo(true);
        WeatherInfo cachedCurrentWeatherInfo = viewModel.readWeatherInfo(false);
        Log.d(TAG,"init detailWeather="+cachedDetailWeatherInfo +" currentWeather="+cachedCurrentWeatherInfo);
        // Cached data is used only when both files were read; with only one, nothing is assigned
        // and the screen waits for the network.
        if (cachedDetailWeatherInfo != null && cachedCurrentWeatherInfo != null) {
            detailWeatherInfo = cachedDetailWeatherInfo;
            currentWeatherInfo = cachedCurrentWeatherInfo;
            updateUI();
        }
        // Fresh requests run even after a cached draw, so the cached values are replaced as
        // responses arrive.
        viewModel.reqDetailWeather(REQDETAILWEATHER, mCurrentCityName);
        viewModel.reqWeather(REQWEATHER, mCurrentCityName);
        binding.backImage.setOnClickListener(view -> {
           finish();
        });

        binding.swipeRefresh.setOnRefreshListener(this);
    }

    private void registerLocationCityChange() {
        SharedPreferences prefs = getSharedPreferences("locationCity", MODE_PRIVATE);
        // Fires for any key changed in the "locationCity" preference file and takes that key's
        // value as the new city, falling back to the current one if the key was removed.
        prefs.registerOnSharedPreferenceChangeListener((preferences, key) -> {
            String newCityName = preferences.getString(key, mCurrentCityName);
            mCurrentCityName = newCityName;
            binding.cityNameText.setText(newCityName);
            viewModel.reqDetailWeather(REQDETAILWEATHER, mCurrentCityName);
            viewModel.reqWeather(REQWEATHER, mCurrentCityName);
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateUI() {
        // Runs before the guards so the refresh spinner stops on every successful response, even
        // when the other result has not arrived and nothing is drawn.
        binding.swipeRefresh.setRefreshing(false);
        if (viewModel == null) {
            return;
        }
        if (currentWeatherInfo == null) {
            return;
        }

        // Without a cache, the first response after launch returns here, and the second response
        // draws everything.
        if (detailWeatherInfo == null) {
            return;
        }

        Glide.with(BaseApplication.getInstance()).load(currentWeatherInfo.getBackURL()).apply(new RequestOptions().placeholder(R.mipmap.weather_bg_default)).into(binding.backgroundImage);
        binding.currentTempText.setText(currentWeatherInfo.getCurrentTemp()+"°");
        binding.weatherDescText.setText(currentWeatherInfo.getDesc());
        Glide.with(BaseApplication.getInstance()).load(currentWeatherInfo.getIcon()).into(binding.weatherIconImage);

        // Today's month, day and weekday come from the device clock in the default locale and time
        // zone, not from the response.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 E");  //设置日期格式
        Date date = new Date(System.currentTimeMillis());  //获取当前时间
        binding.dateText.setText(sdf.format(date));

        binding.windDirectionText.setText(detailWeatherInfo.getWindDirection()+"风");
        binding.windPowerText.setText(detailWeatherInfo.getWindPower()+"级");
        // The index is a String, so this concatenates: "42" plus "优" gives "42优". A non-numeric
        // index makes getAirQualityDescribe throw NumberFormatException, and the index is then shown alone.
        try {
            binding.airQualityText.setText(String.valueOf(detailWeatherInfo.getAirQualityIndex()+viewModel.getAirQualityDescribe(detailWeatherInfo.getAirQualityIndex())));
        } catch (NumberFormatException e) {
            binding.airQualityText.setText(detailWeatherInfo.getAirQualityIndex());
        }
        binding.humidityText.setText(String.valueOf(detailWeatherInfo.getHumidity())+"%");
        binding.trafficIndexText.setText(detailWeatherInfo.getTrafficIndex());
        binding.carWashIndexText.setText(detailWeatherInfo.getCarWashIndex());

        List<WeatherInfo> weatherInfolist = detailWeatherInfo.getWeatherInfoList();
        // Only the first four entries are drawn; a null or shorter list leaves the forecast row as
        // it was, and extra entries are ignored.
        if (weatherInfolist != null && weatherInfolist.size() >= 4) {
            binding.firstDayWeekText.setText("今天");
            //"date": "03月05日"
            binding.firstDayDateText.setText(viewModel.dateChangeFormat(weatherInfolist.get(0).getDate()));
            binding.firstDayWindText.setText(weatherInfolist.get(0).getWindName());
            Glide.with(BaseApplication.getInstance()).load(weatherInfolist.get(0).getIcon()).into(binding.firstDayIconImage);
            // Shown as low/high; for example, 12 and 20 give "12/20℃".
            binding.firstDayTempText.setText(weatherInfolist.get(0).getLowTemp()+"/"+weatherInfolist.get(0).getHighTemp()+"℃");
            // Labels for entries 1 to 3 are today's weekday in GMT+8 plus the offset, not the
            // entries' own dates, so they assume the list starts today.
            binding.secondDayWeekText.setText(WeatherDetailViewModel.getWeek(1));

            binding.secondDayDateText.setText(viewModel.dateChangeFormat(weatherInfolist.get(1).getDate()));
            binding.secondDayWindText.setText(weatherInfolist.get(1).getWindName());
            Glide.with(BaseApplication.getInstance()).load(weatherInfolist.get(1).getIcon()).into(binding.secondDayIconImage);
            binding.secondDayTempText.setText(weatherInfolist.get(1).getLowTemp()+"/"+weatherInfolist.get(1).getHighTemp()+"℃");
            binding.thirdDayWeekText.setText(WeatherDetailViewModel.getWeek(2));

            binding.thirdDayDateText.setText(viewModel.dateChangeFormat(weatherInfolist.get(2).getDate()));
            binding.thirdDayWindText.setText(weatherInfolist.get(2).getWindName());
            Glide.with(BaseApplication.getInstance()).load(weatherInfolist.get(2).getIcon()).into(binding.thirdDayIconImage);
            binding.thirdDayTempText.setText(weatherInfolist.get(2).getLowTemp()+"/"+weatherInfolist.get(2).getHighTemp()+"℃");
            binding.fourthDayWeekText.setText(WeatherDetailViewModel.getWeek(3));

            binding.fourthDayDateText.setText(viewModel.dateChangeFormat(weatherInfolist.get(3).getDate()));
            binding.fourthDayWindText.setText(weatherInfolist.get(3).getWindName());
            Glide.with(BaseApplication.getInstance()).load(weatherInfolist.get(3).getIcon()).into(binding.fourthDayIconImage);
            binding.fourthDayTempText.setText(weatherInfolist.get(3).getLowTemp()+"/"+weatherInfolist.get(3).getHighTemp()+"℃");
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped later by updateUI when a successful response arrives.
        Log.i(TAG, "onRefresh");
        viewModel.reqDetailWeather(REQDETAILWEATHER, mCurrentCityName);
        viewModel.reqWeather(REQWEATHER, mCurrentCityName);
    }

    @Override
    public void onResponseSuccess(int tag, Object object) {
        // A null body is ignored for either tag.
        if (object == null) {
            return;
        }
        // Both branches do the same steps for their own field: keep the result, write it to its
        // cache file so the next launch can draw it, and redraw.
        if (tag == REQDETAILWEATHER) {
            // Both observers deliver a GetWeatherResponse body; a body of any other type would
            // throw ClassCastException here.
            GetWeatherResponse response = (GetWeatherResponse) object;
            if (response != null) {
                WeatherInfo weatherInfo = response.getWeatherInfo();
                if (weatherInfo != null) {
                    if (viewModel != null) {
                        Log.i(TAG,"weatherInfo="+weatherInfo);
                        detailWeatherInfo = weatherInfo;
                        //写入detailWeather到文件
                        viewModel.saveWeatherInfo(weatherInfo, true);
                        updateUI();
                    }
                }
            }
        }
        else if (tag == REQWEATHER) {
            GetWeatherResponse response = (GetWeatherResponse) object;
            if (response != null) {
                WeatherInfo weatherInfo = response.getWeatherInfo();
                if (weatherInfo != null) {
                    if (viewModel != null) {
                        Log.i(TAG,"weatherInfo="+weatherInfo);
                        currentWeatherInfo = weatherInfo;
                        //写入currentWeather到文件
                        viewModel.saveWeatherInfo(weatherInfo, false);
                        updateUI();
                    }
                }
            }
        }

    }

    /**
     * Non-zero response codes arrive here and change nothing, so the screen keeps its cached or
     * earlier values.
     */
    @Override
    public void onResponseFailure(int tag, Object response) {

    }
}
