/*
 * Handles a tap on one entry of a background picker. The listener's fixed index selects a value,
 * and the host's "origin" argument selects one of three preference keys to write it under. For
 * most slots the value is a constant passed to PrefsHelper.saveBackgroundShape. For slots 20 to 23
 * under origins 0 and 1 it is instead a view's resource entry name, written directly. Every
 * branch, whether or not anything was written, then builds a saved-state bundle from the host and
 * relaunches the configure activity with a clear-top flag and a fade transition. The listener
 * holds no mutable state; what varies between clicks lives in the host's arguments and in the
 * preferences.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import intents.IntentFactory;
import app.prefs.PrefsHelper;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;

/**
 * Background-shape picker. Each tap stores the chosen shape under
 * {@code base_backgroundShape}, {@code widget_backgroundShape} or
 * {@code widget_backgroundShape2} depending on the "origin" argument,
 * then restarts the configure activity.
 */
public final class BackgroundShapeListener implements View.OnClickListener {

    /**
     * Gives every branch three things: the arguments bundle holding "origin", the context and
     * resources used for the relaunch and for entry-name lookups, and the icon slot views read by
     * slots 20 to 23.
     */
    public final WidgetSettingsSheet host;
    /**
     * Preference store written on each tap; each write takes a fresh editor from it through
     * prefs.edit(), so no editor is kept between clicks.
     */
    public final SharedPreferences prefs;
    /**
     * Fixed at construction, so one listener instance always applies the same slot; 0 and 1 go to
     * helper methods, 2 to 27 to inline arms, and any other value, negatives included, falls to
     * default.
     */
    public final int index;

    /**
     * Stores the three references as given, with no null or range checks; a null host or prefs
     * only shows up as an exception when onClick first runs.
     */
    public BackgroundShapeListener(WidgetSettingsSheet host, SharedPreferences prefs,
                            int index) {
        this.host = host;
        this.prefs = prefs;
        this.index = index;
    }

    /**
     * Runs the whole save-then-relaunch sequence synchronously on each click; the clicked view v
     * is not read, only the stored index decides what happens.
     */
    @Override
    public void onClick(View v) {
        // Uses the arrow form of switch, which has no fall-through, so exactly one arm runs per
        // click and no arm needs a break.
        switch (index) {
            // Slot 0 delegates to applyFirstShape, which performs the same guard, save and
            // relaunch steps as the inline arms with its own constant held in a local.
            case 0 -> applyFirstShape();
            // Slot 1 delegates to applySecondShape; apart from its constant it behaves exactly
            // like slot 0.
            case 1 -> applySecondShape();
            // Slots 2 to 19 and 24 to 27 share one pattern and differ only in the constant handed
            // to saveBackgroundShape; changing a slot's value means changing all three occurrences
            // in its arm together, or origins will disagree.
            case 2 -> {
                // Without arguments nothing is written, yet the relaunch below still runs, so the
                // screen restarts showing whatever choice was stored before.
                if (host.arguments != null) {
                    // A missing "origin" key yields 1, so an absent origin writes to
                    // widget_backgroundShape; an origin outside 0 to 2 matches none of the three
                    // checks, and again only the relaunch happens.
                    int o = host.arguments.getInt("origin", 1);
                    // The three checks are separate ifs rather than else-if, but o holds one
                    // value, so at most one fires; for example origin 2 skips the first two and
                    // writes under widget_backgroundShape2.
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231188, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231188, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231188, prefs.edit(), "widget_backgroundShape2");}
                }
                // The saved state is taken from the host only after the write, and travels with
                // the relaunch under the key "saved_state" passed to launchActivity.
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                // Targets the configure activity explicitly, using the host's context obtained at
                // click time rather than at construction.
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the configure activity is already in the task,
                // the activities above it are closed instead of a further copy being stacked over
                // them; the fade pair is then applied to this transition through the object
                // launchActivity returns.
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 3 repeats slot 2's steps with its own constant, for whichever of the three
            // origins is set.
            case 3 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131230964, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131230964, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131230964, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            // Slot 4: the origin 1 call is wrapped over two lines but passes the same arguments in
            // the same order as its siblings.
            case 4 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231241, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231241, prefs.edit()
                            , "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231241, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 5, worked case: with no "origin" key o is 1, so 2131231239 goes to
            // saveBackgroundShape with the key widget_backgroundShape, and then the relaunch
            // follows.
            case 5 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231239, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231239, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231239, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 6: origin 0 sends its constant with base_backgroundShape; the same constant
            // goes to whichever key origin picks, so switching origin never changes which value a
            // slot stands for.
            case 6 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231242, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231242, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231242, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 7 follows the shared pattern; only the constant differs from its neighbours.
            case 7 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231240, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231240, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231240, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 8: arms are matched by index, not by constant, so reordering arms in the switch
            // has no effect, but renumbering a case moves its value to a different slot.
            case 8 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231003, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231003, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231003, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 9 uses the shared steps; the relaunch runs even when origin is out of range and
            // nothing was saved.
            case 9 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231004, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231004, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231004, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 10: same sequence; each origin check takes its own editor from prefs.edit().
            case 10 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131230955, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131230955, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131230955, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 11 follows the shared pattern with its own constant.
            case 11 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231208, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231208, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231208, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 12: same save-then-relaunch steps as the surrounding arms.
            case 12 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231001, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231001, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231001, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 13: same steps; the saved-state bundle is rebuilt from the host on every click,
            // not cached.
            case 13 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231000, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231000, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231000, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 14 follows the shared pattern.
            case 14 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231002, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231002, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231002, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 15: same steps with its own constant.
            case 15 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131230999, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131230999, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131230999, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 16: same steps; origin 1 writes under widget_backgroundShape, origin 2 under
            // widget_backgroundShape2.
            case 16 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131230921, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131230921, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131230921, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 17 follows the shared pattern.
            case 17 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231189, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231189, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231189, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 18: same steps with its own constant.
            case 18 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231190, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231190, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231190, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 19 is the last constant-only slot before the entry-name slots 20 to 23.
            case 19 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231193, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231193, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231193, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slots 20-23: for origins 0 and 1 the entry name of the slot view's id is stored.
            case 20 -> {
                // Unlike the constant-based arms, origins 0 and 1 here bypass PrefsHelper and put
                // a string straight into prefs. Origin 2 still goes through saveBackgroundShape
                // with a constant, so for the same slot the three keys receive values produced by
                // different paths.
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {
                        // getId() is turned into a string and parsed back, which returns the same
                        // int, and getResourceEntryName maps that id to its entry name. If the id
                        // has no resource entry, for example View.NO_ID, the lookup throws
                        // Resources.NotFoundException before anything is written. apply() updates
                        // the in-memory preferences at once and writes to disk in the background,
                        // so the relaunch below already sees the new string.
                        prefs.edit().putString("base_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot26.getId())))).apply();
                    }
                    if (o == 1) {
                        // Same lookup as for origin 0, stored under widget_backgroundShape
                        // instead; both origins store the identical entry name for this slot.
                        prefs.edit().putString("widget_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot26.getId())))).apply();
                    }
                    // For origin 2 what is stored is whatever saveBackgroundShape derives from the
                    // constant, not the entry name used for the other two origins.
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231187, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 21 reads iconSlot27. Slots 20 to 23 map to iconSlot26 to iconSlot29, an offset
            // of six, so moving a slot means moving its view reference with it. Worked case:
            // origin 0 stores the entry name of iconSlot27's id under base_backgroundShape, while
            // origin 2 sends 2131231191 to saveBackgroundShape.
            case 21 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {
                        prefs.edit().putString("base_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot27.getId())))).apply();
                    }
                    if (o == 1) {
                        prefs.edit().putString("widget_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot27.getId())))).apply();
                    }
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231191, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 22 reads iconSlot28 for origins 0 and 1, and uses the constant 2131231192 for
            // origin 2.
            case 22 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {
                        prefs.edit().putString("base_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot28.getId())))).apply();
                    }
                    if (o == 1) {
                        // If iconSlot28 has not been set on the host, getId() throws
                        // NullPointerException here, after the origin check has passed but before
                        // anything is written.
                        prefs.edit().putString("widget_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot28.getId())))).apply();
                    }
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231192, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 23 reads iconSlot29. Its origin 2 constant, 2131231186, is lower than slot
            // 22's, so the constants follow no order by slot and must each be checked
            // individually.
            case 23 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {
                        prefs.edit().putString("base_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot29.getId())))).apply();
                    }
                    if (o == 1) {
                        prefs.edit().putString("widget_backgroundShape", host.getResources().getResourceEntryName(Integer.parseInt(String.valueOf(host.iconSlot29.getId())))).apply();
                    }
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231186, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 24 returns to the constant-only pattern for all three origins.
            case 24 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131230920, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131230920, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131230920, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 25 follows the shared pattern with its own constant.
            case 25 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231281, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231281, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231281, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 26: same steps as the other constant-only arms.
            case 26 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131230969, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131230969, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131230969, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Slot 27 is the highest listed index; anything above it reaches default.
            case 27 -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231280, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231280, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231280, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            // Catches every index not listed, negatives and values above 27 included. For example
            // index 40 with origin 1 sends 2131231127 with widget_backgroundShape and relaunches,
            // so a listener built with a bad index still saves a value rather than failing.
            default -> {
                if (host.arguments != null) {
                    int o = host.arguments.getInt("origin", 1);
                    if (o == 0) {PrefsHelper.saveBackgroundShape(host, 2131231127, prefs.edit(), "base_backgroundShape");}
                    if (o == 1) {PrefsHelper.saveBackgroundShape(host, 2131231127, prefs.edit(), "widget_backgroundShape");}
                    if (o == 2) {PrefsHelper.saveBackgroundShape(host, 2131231127, prefs.edit(), "widget_backgroundShape2");}
                }
                Bundle stateInstance = IntentFactory.buildSavedState(host);
                Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
                IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                        .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    /**
     * Handles slot 0. Holding the constant in resId keeps the three origin calls in step, unlike
     * the inline arms where it is written out three times.
     */
    private void applyFirstShape() {
        int resId = 2131231014;
        // Same guard as the inline arms: null arguments skip the write but not the relaunch, and a
        // missing origin defaults to 1.
        if (host.arguments != null) {
            int o = host.arguments.getInt("origin", 1);
            if (o == 0) {PrefsHelper.saveBackgroundShape(host, resId, prefs.edit(), "base_backgroundShape");}
            if (o == 1) {PrefsHelper.saveBackgroundShape(host, resId, prefs.edit(), "widget_backgroundShape");}
            if (o == 2) {PrefsHelper.saveBackgroundShape(host, resId, prefs.edit(), "widget_backgroundShape2");}
        }
        // Built only after the write, matching the order used in every other arm.
        Bundle stateInstance = IntentFactory.buildSavedState(host);
        Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
        IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Handles slot 1 with the same sequence as applyFirstShape; the two methods differ only in
     * resId.
     */
    private void applySecondShape() {
        int resId = 2131230919;
        // A null arguments bundle or an origin outside 0 to 2 leaves all three keys unchanged.
        if (host.arguments != null) {
            int o = host.arguments.getInt("origin", 1);
            if (o == 0) {PrefsHelper.saveBackgroundShape(host, resId, prefs.edit(), "base_backgroundShape");}
            if (o == 1) {PrefsHelper.saveBackgroundShape(host, resId, prefs.edit(), "widget_backgroundShape");}
            if (o == 2) {PrefsHelper.saveBackgroundShape(host, resId, prefs.edit(), "widget_backgroundShape2");}
        }
        // Same saved-state, clear-top and fade relaunch as every other branch, so the restarted
        // screen behaves the same whichever slot was tapped.
        Bundle stateInstance = IntentFactory.buildSavedState(host);
        Intent reIntent = new Intent(host.requireContext(), StockAnalogConfigureActivity.class);
        IntentFactory.launchActivity(reIntent, "saved_state", stateInstance, Intent.FLAG_ACTIVITY_CLEAR_TOP, host)
                .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
