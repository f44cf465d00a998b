package com.torraren.smart.modules.edit_userinfo.location;

import com.torraren.smart.data.beans.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities the location screens offer (no server endpoint lists places): each with its province
 * (none for municipalities) under the country.
 */
public final class CityData {
    private static final int HOT_COUNT = 12;
    /** "province/city", or just "city" for municipalities; the first HOT_COUNT are the hot ones. */
    private static final String[] CITIES = {"北京", "上海", "广东/广州", "广东/深圳", "浙江/杭州", "四川/成都",
            "湖北/武汉", "江苏/南京", "陕西/西安", "重庆", "天津", "江苏/苏州", "湖南/长沙", "河南/郑州",
            "山东/青岛", "福建/厦门", "辽宁/沈阳", "云南/昆明", "黑龙江/哈尔滨", "吉林/长春", "山东/济南",
            "安徽/合肥", "江西/南昌", "广西/南宁", "贵州/贵阳", "海南/海口", "甘肃/兰州", "河北/石家庄",
            "山西/太原", "内蒙古/呼和浩特", "新疆/乌鲁木齐", "西藏/拉萨", "宁夏/银川", "青海/西宁", "香港", "澳门"};

    private CityData() {
    }

    public static List<LocationBean> hotCities() {
        return cities(null).subList(0, HOT_COUNT);
    }

    /**
     * @param keyword part of a city's or its province's name; null or empty gives every city
     */
    public static List<LocationBean> cities(String keyword) {
        List<LocationBean> result = new ArrayList<>();
        LocationBean country = bean(1L, "中国", null);
        for (int i = 0; i < CITIES.length; i++) {
            if (keyword != null && !keyword.isEmpty() && !CITIES[i].contains(keyword)) {
                continue;
            }
            String[] parts = CITIES[i].split("/");
            LocationBean parent = parts.length > 1 ? bean(1000L + i, parts[0], country) : country;
            result.add(bean(2000L + i, parts[parts.length - 1], parent));
        }
        return result;
    }

    private static LocationBean bean(Long id, String name, LocationBean parent) {
        LocationBean bean = new LocationBean();
        bean.setId(id);
        bean.setName(name);
        bean.setParent(parent);
        return bean;
    }
}
