/*
 * Shows a three-column province, city and area picker that fetches all three levels in one network
 * call when it is built, then cascades each selection to the columns below it. getCity enqueues
 * the request, and its callback stores the three levels and calls showMyAreaView. On failure,
 * showMyAreaView only shows a toast. Child rows are matched by id prefix: the first two characters
 * of a province id select its cities, and the first four characters of a city id select its areas.
 * cityList and areaList hold the rows shown in the second and third pickers, and getCityNo and
 * getCityName read the current choice from them.
 */
package com.weltero.common.weight.areaselector;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltero.common.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAreaView extends ConstraintLayout {

    private String TAG = "AreaSelector";
    private final String MAP_KEY = "YOUR_MAP_KEY";

    /**
     * The constructor casts its Context to Activity, so this view has to be created with an
     * Activity context.
     */
    private Activity context;
    private NumberPicker picker1, picker2, picker3;
    private Button button;
    /**
     * These hold the full province, city and area levels from the response. They stay null until a
     * response with a result arrives.
     */
    private List<CitySuccess.ResultBean> province, city, area;
    /**
     * These hold the rows that picker2 and picker3 show now, so a picker value is an index into
     * them.
     */
    private List<CitySuccess.ResultBean> cityList, areaList;

    /**
     * getList sets this on its first match so that the scan stops at the first non-matching entry
     * after the run. It is reset to false before each return.
     */
    private boolean isEnd = false;
    private String CityNo = "";
    private String CityName = "";

    public MyAreaView(Context context) {
        this(context, null);
    }

    public MyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = (Activity) context;

        // Passing this as the root attaches the inflated layout to the view, and the pickers and
        // button are looked up inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.picket_dialog, this);

        picker1 = view.findViewById(R.id.picker1);
        picker2 = view.findViewById(R.id.picker2);
        picker3 = view.findViewById(R.id.picker3);

        button = view.findViewById(R.id.button);

        // The request starts during construction, so the pickers stay empty until the callback
        // runs.
        getCity(MAP_KEY);
    }

    /**
     * A null listener hides the button instead of clearing its listener.
     */
    public void setButtonOnClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(onClickListener);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Before the response has arrived, or after it failed, areaList is null and the id stays
     * empty. An empty areaList means the city is the deepest level, so the id is read from picker2.
     */
    public String getCityNo() {
        List<CitySuccess.ResultBean> list;
        NumberPicker numberPicker;

        if (areaList == null) {
            return CityNo;
        }
        if (areaList.isEmpty()) {
            list = cityList;
            numberPicker = picker2;
        } else {
            list = areaList;
            numberPicker = picker3;
        }
        CityNo = list.get(numberPicker.getValue()).getId();
        return CityNo;
    }

    /**
     * The result has two or three names joined by split, depending on whether an area list is
     * present, and stays empty while there is no list.
     */
    public String getCityName(String split) {
        if (areaList == null) {
            return CityName;
        }
        if (areaList.isEmpty()) {
            CityName = province.get(picker1.getValue()).getFullname()
                    + split + cityList.get(picker2.getValue()).getFullname();
        } else {
            CityName = province.get(picker1.getValue()).getFullname()
                    + split + cityList.get(picker2.getValue()).getFullname()
                    + split + areaList.get(picker3.getValue()).getFullname();
        }

        return CityName;
    }

    public void showMyAreaView() {
        // A null level means no successful response has been stored, so a toast is shown and the
        // pickers are left untouched.
        if (province == null || city == null || area == null) {
            Toast.makeText(context, "数据获取失败,请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        initPicket(picker1, province);
        // For example, a province id of "350000" gives the prefix "35", which selects the run of
        // city ids that begin with "35".
        cityList = getList(province.get(0).getId().substring(0, 2), city);
        initPicket(picker2, cityList);
        // With no cities there is no first id to take a four-character prefix from, so the area
        // column gets an empty list.
        areaList = cityList.isEmpty() ? new ArrayList<CitySuccess.ResultBean>()
                : getList(cityList.get(0).getId().substring(0, 4), area);
        initPicket(picker3, areaList);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes province directly because picker1 shows the provinces in order
                // starting at 0.
                String s = province.get(newVal).getId().substring(0, 2);

                cityList = getList(s, city);
                initPicket(picker2, cityList);
                if (cityList.isEmpty()) {
                    areaList = new ArrayList<>();
                } else {
                    // The areas follow the first city because initPicket has just reset picker2 to
                    // 0.
                    String substring = cityList.get(0).getId().substring(0, 4);

                    areaList = getList(substring, area);
                }
                initPicket(picker3, areaList);
            }
        });

        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Refilling picker3 resets it to its first area.
                String s = cityList.get(newVal).getId().substring(0, 4);

                areaList = getList(s, area);
                initPicket(picker3, areaList);
            }
        });
    }

    private void getCity(String mapKey) {
        new RetrofitUtil().getApiInstance().getCity(mapKey)
                .enqueue(new Callback<CitySuccess>() {
                    @Override
                    public void onResponse(Call<CitySuccess> call, Response<CitySuccess> response) {
                        // Retrofit returns a null body for a non-2xx status, so error codes also
                        // reach this branch. The levels are still null there, and showMyAreaView
                        // shows the toast.
                        CitySuccess success = response.body();
                        if (success == null || success.getResult() == null) {
                            Log.e(TAG, "empty response " + response.code() + " " + success);
                            showMyAreaView();
                            return;
                        }
                        Log.e(TAG, "success \n" + success.toString());

                        // The result is read as three lists in the order province, city, area.
                        province = success.getResult().get(0);
                        city = success.getResult().get(1);
                        area = success.getResult().get(2);

                        areaList = new ArrayList<>();
                        cityList = new ArrayList<>();

                        showMyAreaView();
                    }

                    @Override
                    public void onFailure(Call<CitySuccess> call, Throwable t) {
                        // The levels are still null here, so showMyAreaView only shows the toast.
                        showMyAreaView();
                    }
                });
    }

    // Collects the consecutive entries whose id starts with the given prefix
    private List<CitySuccess.ResultBean> getList(String province, List<CitySuccess.ResultBean> city) {
        List<CitySuccess.ResultBean> list = new ArrayList<>();
        // Each id must be at least as long as the prefix, or the substring call throws.
        int length = province.length();
        String subString;

        for (int i = 0; i < city.size(); i++) {
            Log.e("getList", "x == " + i);
            subString = city.get(i).getId().substring(0, length);

            if (province.equals(subString)) {
                list.add(city.get(i));
                if (!isEnd) {
                    isEnd = true;
                }
            } else {
                // For example, with ids "3501", "3502", "3601" and prefix "35", the first two are
                // collected and the scan returns at "3601". Non-matching entries before the run
                // are skipped because isEnd is still false.
                if (isEnd) {
                    isEnd = false;
                    return list;
                }
            }
        }
        // This is reached when the run lasts to the end of the list or nothing matched.
        isEnd = false;
        return list;
    }

    private void initPicket(NumberPicker picker, List<CitySuccess.ResultBean> list) {
        List<String> data = new ArrayList<>();

        for (CitySuccess.ResultBean x : list) {
            data.add(x.getFullname());
        }
        int size = data.size();
        String[] array = new String[size];
        data.toArray(array);

        // Each refill starts at the first row, so the value stays within the new range of 0 to
        // size - 1.
        picker.setValue(0);
        if (size == 0) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            // An empty list shows a single blank row, and value 0 then points at no entry.
            picker.setDisplayedValues(new String[]{" "});
        } else {
            // Without wrapping, scrolling stops at the first and last entries.
            picker.setWrapSelectorWheel(false);

            picker.setMinValue(0);
            picker.setDisplayedValues(array);
            picker.setMaxValue(size - 1);

            // This blocks focus on the picker's inner text field, so entries can only be scrolled,
            // not typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }

    }
}
