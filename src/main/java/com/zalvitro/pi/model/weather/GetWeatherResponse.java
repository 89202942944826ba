/*
 * Weather query reply wrapping a single WeatherInfo object.
 */
package com.zalvitro.pi.model.weather;

import lombok.Data;

/**
 * 天气查询结果
 */
@Data
public class GetWeatherResponse {
    private WeatherInfo weatherInfo;
}
