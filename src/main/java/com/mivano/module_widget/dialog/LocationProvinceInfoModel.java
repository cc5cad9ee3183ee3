package com.mivano.module_widget.dialog;

import java.util.List;

/**
 * One province of the region data (assets sph_district.json), parsed with Gson:
 * [{"code":"110000","name":"北京市","children":[{"code":"110100","name":"市辖区",
 * "children":[{"code":"110101","name":"东城区"}]}]}]
 */
public class LocationProvinceInfoModel {
    public String code;
    public String name;
    public List<CityModel> children;

    public static class CityModel {
        public String code;
        public String name;
        public List<AreaModel> children;
    }

    public static class AreaModel {
        public String code;
        public String name;
    }
}
