/*
 * Lets the user edit gender, date of birth, height and weight, then hands send results on to a
 * shared connection-state manager. onCreate takes the starting values from the launching intent,
 * or from the saved bundle after recreation. It fills the four text views, attaches the click
 * listeners and builds the picker dialogs, each of which gets this activity as an argument.
 * onInfoSelected receives each chosen value by type, stores the raw value in a *Value field, shows
 * a formatted text and re-evaluates the ensure button. onSaveInstanceState persists the raw
 * values, while the button state is decided from the displayed text. The static
 * ConnectStateManager.currentActivity points at this instance from onCreate until onDestroy.
 */
package com.huawei.health.industry.industryconnectionui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.health.industry.industryconnectionui.R;
import com.huawei.health.industry.industryconnectionui.EnsureClickListener;
import com.huawei.health.industry.industryconnectionui.GenderClickListener;
import com.huawei.health.industry.industryconnectionui.ConnectStateListener;
import com.huawei.health.industry.industryconnectionui.BirthdayClickListener;
import com.huawei.health.industry.industryconnectionui.commonui.HwIndustryToolbar;
import com.huawei.health.industry.industryconnectionui.PersonalInfoSelectListener;
import com.huawei.health.industry.industryconnectionui.HeightClickListener;
import com.huawei.health.industry.industryconnectionui.PersonalInfo;
import com.huawei.health.industry.industryconnectionui.WeightClickListener;
import com.huawei.health.industry.industryconnectionui.ScanDevice;
import com.huawei.health.industry.industryconnectionui.PersonalInfoPresenter;
import com.huawei.health.industry.industryconnectionui.BirthdayPickerDialog;
import com.huawei.health.industry.industryconnectionui.GenderPickerDialog;
import com.huawei.health.industry.industryconnectionui.NumberPickerDialog;
import com.huawei.health.industry.industryconnectionui.DisplayUtil;
import com.huawei.health.industry.industryconnectionui.ConnectStateManager;
import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

public class ChangePersonalInfoActivity extends AppCompatActivity
        implements PersonalInfoSelectListener, ConnectStateListener {
    public ConnectStateManager infoManager;
    public PersonalInfoPresenter presenter;
    public PersonalInfo personalInfo;
    public TextView genderText;
    /**
     * Holds the stored gender value: the incoming personalInfo.gender at start, and "male" or
     * "female" once the user picks one.
     */
    public String genderValue;
    public TextView dataOfBirthText;
    public String dataOfBirthValue;
    /**
     * Localized birth date text built by DisplayUtil, kept apart from the raw value in
     * dataOfBirthValue.
     */
    public String showDateOfBirth;
    public TextView heightText;
    public String heightValue;
    public TextView weightText;
    public String weightValue;
    public TextView ensureButton;
    public String pleaseSelectText;
    /**
     * Used as a String.format pattern with the raw height as its only argument; kilogramUnit is
     * used the same way for weight.
     */
    public String centimeterUnit;
    public String kilogramUnit;
    public BirthdayPickerDialog datePicker;
    public NumberPickerDialog dialogPickerOne;
    public NumberPickerDialog dialogPickerTwo;
    public GenderPickerDialog genderPicker;

    @Override
    public void onInfoSelected(String type, String data) {
        // Empty input returns before the switch, so neither the fields nor the ensure button
        // change.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(data)) {
            LogUtil.error("ChangePersonalInfoActivity", "type or data is empty");
            return;
        }
        String showText;
        switch (type) {
            case "gender": {
                String lowerCaseGender;
                if (!TextUtils.isEmpty(data)) {
                    // The comparison ignores case against the localized male string, and any other
                    // text maps to "female"; for example "Male" becomes "male", while every other
                    // label becomes "female".
                    if (data.equalsIgnoreCase(getResources().getString(R.string.male))) {
                        lowerCaseGender = "male";
                    } else {
                        lowerCaseGender = "female";
                    }
                } else {
                    LogUtil.error("DateConversionUtils",
                            "gender is empty or context is null in getLowerCaseGender.");
                    lowerCaseGender = "";
                }
                if (!TextUtils.isEmpty(lowerCaseGender)) {
                    genderValue = lowerCaseGender;
                    LogUtil.info("ChangePersonalInfoActivity", "enGender = ", lowerCaseGender);
                }
                // The view shows the localized text as received, while genderValue keeps the
                // lowercase form that is saved and restored.
                genderText.setText(data);
                break;
            }
            case "dateOfBirth":
                dataOfBirthValue = data;
                showDateOfBirth = DisplayUtil.getDateOfBirthText(this, data);
                dataOfBirthText.setText(showDateOfBirth);
                break;
            case "height":
                // With a pattern such as "%s cm", the data "175" is shown as "175 cm" while
                // heightValue keeps "175".
                showText = String.format(centimeterUnit, data);
                heightValue = data;
                heightText.setText(showText);
                break;
            case "weight":
                showText = String.format(kilogramUnit, data);
                weightValue = data;
                weightText.setText(showText);
                break;
            default:
                LogUtil.warn("ChangePersonalInfoActivity", "can't not find corresponding type");
                // An unknown type returns here, so updateEnsureButton runs only after one of the
                // four known fields changes.
                return;
        }
        updateEnsureButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        // These strings are cached before any view is filled, because the filling code below
        // formats with them.
        pleaseSelectText = getResources().getString(R.string.please_select);
        centimeterUnit = getResources().getString(R.string.centimeter);
        kilogramUnit = getResources().getString(R.string.kilogram);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // light theme: use dark status bar icons
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ScanDevice device = new ScanDevice();
        Intent intent = getIntent();
        if (intent != null) {
            // If reading a parcel throws, device keeps the fresh ScanDevice and personalInfo stays
            // as it was, so the null check below can still supply a default.
            try {
                personalInfo = intent.getParcelableExtra("personalInfo");
                device = intent.getParcelableExtra("unitDevice");
            } catch (BadParcelableException e) {
                LogUtil.warn("ChangePersonalInfoActivity", "BadParcelableException occur in preInit.");
            }
        }
        // After recreation the bundle replaces the intent values, so the user's unsent choices
        // survive; the keys match those written in onSaveInstanceState.
        if (null != savedInstanceState) {
            personalInfo = new PersonalInfo();
            personalInfo.dateOfBirth = savedInstanceState.getString("dateOfBirth");
            personalInfo.weight = savedInstanceState.getString("weight");
            personalInfo.height = savedInstanceState.getString("height");
            personalInfo.gender = savedInstanceState.getString("gender");
        }
        if (personalInfo == null) {
            LogUtil.warn("ChangePersonalInfoActivity", "personalInfo is null");
            personalInfo = new PersonalInfo();
        }
        // The static field is set before the presenter and toolbar are created, and onDestroy
        // clears it only while it still points here.
        ConnectStateManager.currentActivity = this;
        infoManager = ConnectStateManager.SingletonHolder.INSTANCE;
        presenter = new PersonalInfoPresenter(device, personalInfo, this);
        // The toolbar is created only to point its callback at the singleton manager; the instance
        // itself is not kept.
        new HwIndustryToolbar(this).callback = infoManager;
        LogUtil.info("ChangePersonalInfoActivity", "Enter ChangePersonalInfoActivity");

        genderText = findViewById(R.id.gender_info);
        dataOfBirthText = findViewById(R.id.birthday_info);
        heightText = findViewById(R.id.height_info);
        weightText = findViewById(R.id.weight_info);
        // DisplayUtil turns the stored gender into display text; if it yields nothing, the view
        // falls back to the please-select text, which keeps the ensure button disabled.
        if (!TextUtils.isEmpty(personalInfo.gender)) {
            LogUtil.info("ChangePersonalInfoActivity", "mPersonalInfo.getGender() = ", personalInfo.gender);
            String showGender = DisplayUtil.getGenderText(this, personalInfo.gender);
            if (TextUtils.isEmpty(showGender)) {
                showGender = pleaseSelectText;
            }
            genderText.setText(showGender);
            genderValue = personalInfo.gender;
        } else {
            // A missing value becomes "" both in personalInfo and in the *Value field, so the
            // saved bundle and the pickers get an empty string rather than null; the same holds
            // for the three blocks below.
            genderValue = "";
            personalInfo.gender = "";
        }
        if (!TextUtils.isEmpty(personalInfo.dateOfBirth)) {
            LogUtil.info("ChangePersonalInfoActivity", "mPersonalInfo.getDataOfBirth() = ",
                    personalInfo.dateOfBirth);
            showDateOfBirth = DisplayUtil.getDateOfBirthText(this, personalInfo.dateOfBirth);
            dataOfBirthText.setText(showDateOfBirth);
            dataOfBirthValue = personalInfo.dateOfBirth;
        } else {
            personalInfo.dateOfBirth = "";
            dataOfBirthValue = "";
        }
        if (!TextUtils.isEmpty(personalInfo.height)) {
            LogUtil.info("ChangePersonalInfoActivity", "mPersonalInfo.getHeight() = ",
                    personalInfo.height);
            String height = String.format(centimeterUnit, personalInfo.height);
            heightText.setText(height);
            heightValue = personalInfo.height;
        } else {
            personalInfo.height = "";
            heightValue = "";
        }
        if (!TextUtils.isEmpty(personalInfo.weight)) {
            LogUtil.info("ChangePersonalInfoActivity", "mPersonalInfo.getWeight() = ",
                    personalInfo.weight);
            String textWeight = String.format(kilogramUnit, personalInfo.weight);
            weightText.setText(textWeight);
            weightValue = personalInfo.weight;
        } else {
            personalInfo.weight = "";
            weightValue = "";
        }
        ensureButton = findViewById(R.id.ensure);
        // The button is evaluated once the four views are filled, so a fully prefilled profile can
        // be confirmed without any selection.
        updateEnsureButton();
        // send info
        ensureButton.setOnClickListener(new EnsureClickListener(this));
        // select gender
        RelativeLayout genderContainer = findViewById(R.id.gender_container);
        genderContainer.setOnClickListener(new GenderClickListener(this));
        // select dataOfBirth
        RelativeLayout dataOfBirthContainer = findViewById(R.id.birthday_container);
        dataOfBirthContainer.setOnClickListener(new BirthdayClickListener(this));
        // select height
        RelativeLayout heightContainer = findViewById(R.id.height_container);
        heightContainer.setOnClickListener(new HeightClickListener(this));
        // select weight
        RelativeLayout weightContainer = findViewById(R.id.weight_container);
        weightContainer.setOnClickListener(new WeightClickListener(this));
        // The date picker starts from the stored birth date string, while the gender picker below
        // starts from the displayed gender text.
        datePicker = new BirthdayPickerDialog(this, this, personalInfo.dateOfBirth);
        dialogPickerOne = new NumberPickerDialog(this, this);
        dialogPickerTwo = new NumberPickerDialog(this, this);
        genderPicker = new GenderPickerDialog(this, this, genderText.getText().toString());
    }

    /**
     * Enables the button only when none of the four views still shows the please-select text; for
     * example, with gender and birth date set but height unchanged, it stays disabled. The check
     * uses displayed text, not the stored values.
     */
    public final void updateEnsureButton() {
        String gender = genderText.getText().toString();
        String dataOfBirth = dataOfBirthText.getText().toString();
        String height = heightText.getText().toString();
        String weight = weightText.getText().toString();
        // The please-select string is read from resources for each comparison; pleaseSelectText
        // holds the same resource.
        if (!gender.equals(getResources().getString(R.string.please_select))
                && !dataOfBirth.equals(getResources().getString(R.string.please_select))
                && !height.equals(getResources().getString(R.string.please_select))
                && !weight.equals(getResources().getString(R.string.please_select))) {
            ensureButton.setTextColor(getColor(R.color.industry_text_color_blue));
            ensureButton.setEnabled(true);
        } else {
            ensureButton.setEnabled(false);
            ensureButton.setTextColor(getColor(R.color.industry_text_color_blue_disable));
        }
    }

    @Override
    public void handleSendState(String states) {
        if (TextUtils.isEmpty(states)) {
            LogUtil.error("ChangePersonalInfoActivity", "states is empty");
            return;
        }
        switch (states) {
            case "sendPersonalInfoSuccess":
                // Without a manager the method returns before finish(), so the screen stays open.
                if (infoManager == null) {
                    return;
                }
                // The manager is told first, then the activity finishes; "connectFailed" below
                // follows the same order.
                infoManager.notifyConnectState("sendPersonalInfoSuccess");
                finish();
                break;
            case "connectFailed":
                if (infoManager == null) {
                    return;
                }
                infoManager.notifyConnectState("connectFailed");
                finish();
                break;
            default:
                // Unknown states are only logged and leave the screen open.
                LogUtil.warn("ChangePersonalInfoActivity", "No corresponding action in onSendInfo");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports connectFailed and closes the screen before the normal key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleSendState("connectFailed");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Raw values, not display text, are saved, so onCreate formats them again on restore.
        outState.putString("gender", genderValue);
        outState.putString("dateOfBirth", dataOfBirthValue);
        outState.putString("height", heightValue);
        outState.putString("weight", weightValue);
    }

    @Override
    public void onDestroy() {
        // The identity check leaves the reference alone if another instance has already replaced
        // it.
        if (ConnectStateManager.currentActivity == this) {
            ConnectStateManager.currentActivity = null;
        }
        super.onDestroy();
    }
}
