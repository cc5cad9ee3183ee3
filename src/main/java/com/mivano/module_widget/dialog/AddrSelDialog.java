/*
 * Builds, in code, a bottom-anchored three-column picker for province, city and area over
 * LocationProvinceInfoModel data. Tapping a province fills the city column. Tapping a city fills
 * the area column, or ends the dialog at once through dismissWithSelection with an empty area name
 * and code when that city has no areas. Tapping an area ends the dialog with all three levels. The
 * click handlers read mSelProvince, mSelCity, mCities and mAreas, which selProvince and selCity
 * set; invalidate resets them and then replays a selection by name.
 */
package com.mivano.module_widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rae.widget.dialog.impl.ProvinceSelectionDialog;

import java.util.ArrayList;
import java.util.List;

/** Region picker (province, city, area) that reports the choice to the dismiss listener. */
public class AddrSelDialog extends ProvinceSelectionDialog {
    /**
     * Never null, because a null argument is replaced with an empty list, so the loops and
     * get(position) need no null check.
     */
    private final List<LocationProvinceInfoModel> mProvinces;
    /**
     * The cities of mSelProvince. Row positions in mLvCity match indexes here because setItems
     * built that column from this list in order.
     */
    private List<LocationProvinceInfoModel.CityModel> mCities = new ArrayList<>();
    private List<LocationProvinceInfoModel.AreaModel> mAreas = new ArrayList<>();
    private LocationProvinceInfoModel mSelProvince;
    private LocationProvinceInfoModel.CityModel mSelCity;

    private final ListView mLvProvince;
    private final ListView mLvCity;
    private final ListView mLvArea;

    public AddrSelDialog(Context context, List<LocationProvinceInfoModel> provinces) {
        super(context);
        mProvinces = provinces == null ? new ArrayList<LocationProvinceInfoModel>() : provinces;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // For example, 12 dp at density 2.0 gives 24 px of padding.
        int padding = dp2px(12);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        mLvProvince = createColumn(columns);
        mLvCity = createColumn(columns);
        mLvArea = createColumn(columns);
        // The three columns share a fixed 300 dp height below the title.
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(300)));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // Bottom gravity with a match-parent width turns the dialog into a full-width sheet
            // along the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        List<String> names = new ArrayList<>();
        for (LocationProvinceInfoModel province : mProvinces) {
            names.add(province.name);
        }
        setItems(mLvProvince, names);
        mLvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight to mProvinces because the names were added in list order.
                selProvince(mProvinces.get(position));
            }
        });
        mLvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selCity(mCities.get(position));
                // selCity has just set mAreas, so an empty list means this city has no areas and
                // the choice ends at the city level.
                if (mAreas.isEmpty()) {
                    // mSelProvince is set here, because the city column only has rows after
                    // selProvince has run.
                    dismissWithSelection(mSelProvince.name, mSelCity.name, "", mSelProvince.code, mSelCity.code, "");
                }
            }
        });
        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationProvinceInfoModel.AreaModel area = mAreas.get(position);
                dismissWithSelection(mSelProvince.name, mSelCity.name, area.name, mSelProvince.code, mSelCity.code, area.code);
            }
        });
    }

    /**
     * Preselects the given names (any may be null). Names not found leave that column and the
     * ones after it unselected.
     */
    public void invalidate(String province, String city, String area) {
        // Clears all earlier state first, so a partial match leaves the later columns empty rather
        // than stale.
        mSelProvince = null;
        mSelCity = null;
        mLvProvince.clearChoices();
        setItems(mLvCity, new ArrayList<String>());
        setItems(mLvArea, new ArrayList<String>());
        mCities = new ArrayList<>();
        mAreas = new ArrayList<>();
        for (LocationProvinceInfoModel p : mProvinces) {
            // Exact, case-sensitive match by name, and the first match wins. A null argument
            // matches nothing, because equals(null) is false.
            if (p.name != null && p.name.equals(province)) {
                selProvince(p);
                break;
            }
        }
        // Province not found: the city and area columns stay empty.
        if (mSelProvince == null) return;
        for (LocationProvinceInfoModel.CityModel c : mCities) {
            if (c.name != null && c.name.equals(city)) {
                selCity(c);
                break;
            }
        }
        if (mSelCity == null) return;
        // The area is matched by index and only checked and scrolled to, not stored, because the
        // area is read only in the click handler.
        for (int i = 0; i < mAreas.size(); i++) {
            if (mAreas.get(i).name != null && mAreas.get(i).name.equals(area)) {
                mLvArea.setItemChecked(i, true);
                mLvArea.setSelection(i);
                break;
            }
        }
    }

    private void selProvince(LocationProvinceInfoModel province) {
        mSelProvince = province;
        mSelCity = null;
        // LocationProvinceInfoModel does not override equals, so indexOf finds this exact instance
        // from mProvinces.
        int index = mProvinces.indexOf(province);
        mLvProvince.setItemChecked(index, true);
        mLvProvince.setSelection(index);
        // The province's own children list is used as is; a null list becomes empty.
        mCities = province.children == null ? new ArrayList<LocationProvinceInfoModel.CityModel>() : province.children;
        // A new province makes the previous city's areas invalid.
        mAreas = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (LocationProvinceInfoModel.CityModel c : mCities) {
            names.add(c.name);
        }
        setItems(mLvCity, names);
        setItems(mLvArea, new ArrayList<String>());
    }

    private void selCity(LocationProvinceInfoModel.CityModel city) {
        mSelCity = city;
        int index = mCities.indexOf(city);
        mLvCity.setItemChecked(index, true);
        mLvCity.setSelection(index);
        mAreas = city.children == null ? new ArrayList<LocationProvinceInfoModel.AreaModel>() : city.children;
        List<String> names = new ArrayList<>();
        for (LocationProvinceInfoModel.AreaModel a : mAreas) {
            names.add(a.name);
        }
        setItems(mLvArea, names);
    }

    private ListView createColumn(LinearLayout parent) {
        ListView listView = new ListView(getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Zero width with weight 1 splits the row into three equal columns.
        parent.addView(listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return listView;
    }

    private void setItems(ListView listView, List<String> names) {
        // Clears the checked row before the new adapter is set, so a position checked in the old
        // list does not carry over to the new items.
        listView.clearChoices();
        // The activated row layout highlights the checked row in single-choice mode.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel; for example, 12 dp at density 1.5 gives 18.5,
        // which truncates to 18.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
