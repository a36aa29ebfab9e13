/*
 * Handles the main menu's buttons by the index each listener was built with. A click opens a game
 * picker dialog, the app's store page, the settings screen, a share chooser or the developer page.
 * Each listener keeps its index and the MainActivity it belongs to.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ocosys.games.mathset.R;

import ocos.mathset.ui.KeypadActivity;
import ocos.mathset.ui.MainActivity;
import ocos.mathset.ui.MatchGameActivity;
import ocos.mathset.ui.MathPuzzleActivity;
import ocos.mathset.ui.NumberGameActivity;
import ocos.mathset.ui.NumberPuzzleActivity;
import ocos.mathset.ui.OperationPuzzleActivity;
import ocos.mathset.ui.SettingsActivity;

/**
 * The main menu's buttons; index 0 play, 1 rate, 2 settings, 3 share, 4 more games.
 */
public final class ClickListener implements View.OnClickListener {

    /** The game screens in the order of the play list, and their names. */
    public static final Class<?>[] GAMES = {KeypadActivity.class, NumberPuzzleActivity.class, MathPuzzleActivity.class,
            OperationPuzzleActivity.class, MatchGameActivity.class, NumberGameActivity.class};
    /**
     * Must keep the same length and order as GAMES, since the dialog's chosen position indexes
     * GAMES directly: picking the third name (which 2) starts MathPuzzleActivity.
     */
    public static final int[] GAME_NAMES = {R.string.game_keypad, R.string.game_number_puzzle, R.string.game_math_puzzle,
            R.string.game_operation_puzzle, R.string.game_match_game, R.string.game_number_game};

    /**
     * Chooses the switch case; any value outside 0 to 4 makes a click do nothing.
     */
    public final int index;
    public final MainActivity activity;

    public ClickListener(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        // The app's store page, rated and shared.
        String appPage = activity.getString(R.string.store_app_url, activity.getPackageName());
        switch (index) {
            case 0:
                // A single-choice list of the games; the pick starts its screen.
                String[] names = new String[GAME_NAMES.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = activity.getString(GAME_NAMES[i]);
                }
                // The title reuses the text of the activity's nextButton. Checked position -1
                // preselects nothing, so a tap on any name, including the first, fires the
                // listener.
                new AlertDialog.Builder(activity)
                        .setTitle(activity.binding.nextButton.getText())
                        .setSingleChoiceItems(names, -1, (dialog, which) -> {
                            // The dialog is closed before the game starts, so it is not left open
                            // over the menu.
                            dialog.dismiss();
                            activity.startActivity(new Intent(activity, GAMES[which]));
                        })
                        .show();
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPage)));
                break;
            case 2:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case 3:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, appPage);
                // The chooser's title is the text of messageText; the shared subject is the app
                // name and the body is the store page.
                activity.startActivity(Intent.createChooser(send, activity.binding.messageText.getText()));
                break;
            case 4:
                // Unlike the rate button, this address comes whole from a resource and does not
                // use the package name.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_developer_url))));
                break;
        }
    }
}
