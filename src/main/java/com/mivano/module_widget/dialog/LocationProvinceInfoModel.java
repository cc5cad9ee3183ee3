/*
 * Holds a three-level region tree, province then its cities then each city's areas, each with a
 * code and a name. Any children list may be null, and AddrSelDialog treats a null list as empty.
 */
package com.mivano.module_widget.dialog;

import java.util.List;

/** One province of the region data in assets/sph_district.json. */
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
