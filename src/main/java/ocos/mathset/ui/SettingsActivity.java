package ocos.mathset.ui;

import android.content.Context;
import android.os.Bundle;

import com.ocosys.games.mathset.R;

import app.core.BaseActivity;
import app.core.ConsentResetClickListener;
import app.core.LevelPickerClickListener;
import app.core.StringKey;

/**
 * Settings screen, opened from the main menu: the language of the app's texts and the consent
 * reset.
 */
public final class SettingsActivity extends BaseActivity {

    public static final String DEFAULT_TITLE = "Settings";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        bindViews();
        // The menu's label of the settings button.
        setTitle(getSession().getString(StringKey.SCORE));
        findViewById(R.id.btnLanguage).setOnClickListener(new LevelPickerClickListener(this));
        findViewById(R.id.btnConsentReset).setOnClickListener(new ConsentResetClickListener(this));
    }

    /** The activity is its own Context. */
    public Context getContext() {
        return this;
    }
}
