/*
 * Saves a font choice for one of four text slots into SharedPreferences when a font sheet option
 * is clicked, then shows a "Font applied" toast. The action number fixed at construction picks the
 * font. At click time the fragment's "origin_font_style" argument picks the slot: 1 is
 * temperature, 2 description, 3 top clock and 4 bottom clock. Most actions store a family name
 * through IntentFactory.putString or PrefsHelper.putFont. Action 11 instead saves a text effect
 * type and a style resource id from the fragment's four buttons and slider, only when the
 * "styling" preference is "positive", and then dismisses the fragment without a toast.
 */
package app.settings;

import twelve.weather.mibrahim.R;

// 폰트 옵션 버튼 클릭을 action 값에 따라 처리하는 리스너
public final class FontOptionClickListener implements android.view.View.OnClickListener {
  /**
   * Selects the branch in onClick. 0 through 17 each pick a specific font, or the effect settings
   * for 11. Any other value falls to the default branch, which writes google-sans-text-medium
   * rather than doing nothing.
   */
  public final int action; // 수행할 동작을 지정
  /**
   * It supplies the arguments, the four buttons, shadowSlider, the activity for the toast and dismiss(). All are read at
   * click time, not at construction.
   */
  public final ThemeSheetFragment fragment;
  /**
   * Every write in this class lands here, whether through IntentFactory.putString,
   * PrefsHelper.putInt, PrefsHelper.putFont or edit().apply() directly. It is also read once, for
   * the "styling" key in action 11.
   */
  public final android.content.SharedPreferences prefs;

  /**
   * Only stores the three references and reads nothing. The fragment's buttons, slider and
   * arguments need to exist only by the time of the click, not when the listener is built.
   */
  public FontOptionClickListener(ThemeSheetFragment fragment, android.content.SharedPreferences prefs,
      int action) {
    this.fragment = fragment;
    this.prefs = prefs;
    this.action = action;
  }

  /**
   * The clicked view v is never used, so the result depends only on the action, the fragment's
   * arguments and widgets, and the preferences.
   */
  @Override
  public void onClick(android.view.View v) {
    // Every branch except 11 has the same shape: read origin_font_style, write one key for slot 1
    // to 4, then toast. A slot outside 1 to 4 writes nothing but still toasts.
    switch(action) {
    // Action 0 goes to applyCustomFonts, which stores google-sans-text-bold through
    // PrefsHelper.putFont.
    case 0: {
      applyCustomFonts();
      break;
    }
    // Action 1 goes to applySerifFonts, which stores the plain family name serif.
    case 1: {
      applySerifFonts();
      break;
    }
    case 2: {
      // When fragment.getArguments() is null, no preference is written, but the toast below still shows.
      if (fragment.getArguments() != null) {
        // getInt returns 1 only when the key is absent, so arguments without origin_font_style
        // edit the temperature slot. For example, arguments holding origin_font_style 3 make the
        // third check below write top_clock_font_name.
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        // The four checks are separate ifs, but each compares against a different value, so at
        // most one of them writes per click.
        if (originFontStyle == 1) {
          // Each click replaces the slot's previous font name, because all font actions share the
          // same four _font_name keys.
          intents.IntentFactory.putString(prefs, "temperature_font_name", "serif-bold");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "serif-bold");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "serif-bold");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "serif-bold");
        }
      }
      // A slot value such as 0 or 5 also reaches this toast with nothing stored, so the message
      // does not prove that a write happened.
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 3 stores serif-monospace, with the same slot mapping and default as action 2.
    case 3: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name", "serif-monospace");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "serif-monospace");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "serif-monospace");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "serif-monospace");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 4 stores sans-serif-smallcaps into the selected slot's font name key.
    case 4: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name",
              "sans-serif-smallcaps");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name",
              "sans-serif-smallcaps");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name",
              "sans-serif-smallcaps");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name",
              "sans-serif-smallcaps");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 5 stores sans-serif-condensed-medium.
    case 5: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name",
              "sans-serif-condensed-medium");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name",
              "sans-serif-condensed-medium");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name",
              "sans-serif-condensed-medium");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name",
              "sans-serif-condensed-medium");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 6 stores sans-serif-condensed-light.
    case 6: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name",
              "sans-serif-condensed-light");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name",
              "sans-serif-condensed-light");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name",
              "sans-serif-condensed-light");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name",
              "sans-serif-condensed-light");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 7 stores cursive.
    case 7: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name", "cursive");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "cursive");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "cursive");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "cursive");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 8 stores casual.
    case 8: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name", "casual");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "casual");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "casual");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "casual");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 9 stores helvetica.
    case 9: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name", "helvetica");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "helvetica");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "helvetica");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "helvetica");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 10 stores courier, the last of the plain-name actions before the effect settings.
    case 10: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name", "courier");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "courier");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "courier");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "courier");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 11 saves effect settings rather than a font name. For each checked button it writes
    // two ints, and it writes one style resource id chosen by the slider, all under keys prefixed
    // with the slot name. Unlike every other action, it shows no toast.
    case 11: {
      // 스타일링이 켜져 있으면 선택된 글꼴 타입과 그림자 강도를 저장
      if (prefs.getString("styling", "negative").equals("positive")) {
        // The four button checks are independent ifs, not else-ifs. If several buttons are checked,
        // each one writes in turn and the last one wins, in the order fourth over third over
        // second over first. For example, with the second and third both set, the stored type ends
        // as 1 with shadow_dialog.
        if (fragment.firstButton.isChecked()) {
          // The button is read before the arguments are checked. With no arguments, the buttons
          // and slider are still read but nothing is stored, and the fragment is still dismissed.
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              // The first button maps to type 0.
              prefs.edit().putInt("temperature_font_type", 0).apply();
              // The chosen-switch key gets the text_dialog view id, written by its own
              // edit().apply() call separate from the type write above. A reader of
              // *_chosen_switch gets a view id, not the type number.
              prefs.edit()
                  .putInt("temperature_font_type_chosen_switch",
                      R.id.text_dialog)
                  .apply();
            }
            if (originFontStyle == 2) {
              // The description slot repeats the same pair of writes with description_ keys. The
              // top clock and bottom clock slots below do the same with their prefixes.
              prefs.edit().putInt("description_font_type", 0).apply();
              prefs.edit()
                  .putInt("description_font_type_chosen_switch",
                      R.id.text_dialog)
                  .apply();
            }
            if (originFontStyle == 3) {
              prefs.edit().putInt("top_clock_font_type", 0).apply();
              prefs.edit()
                  .putInt("top_clock_font_type_chosen_switch",
                      R.id.text_dialog)
                  .apply();
            }
            if (originFontStyle == 4) {
              prefs.edit().putInt("bottom_clock_font_type", 0).apply();
              prefs.edit()
                  .putInt("bottom_clock_font_type_chosen_switch",
                      R.id.text_dialog)
                  .apply();
            }
          }
        }
        if (fragment.secondButton.isChecked()) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            // The stored type numbers do not follow button order: the second button gives type 2,
            // paired with stroke_dialog.
            if (originFontStyle == 1) {
              prefs.edit().putInt("temperature_font_type", 2).apply();
              prefs.edit()
                  .putInt("temperature_font_type_chosen_switch",
                      R.id.stroke_dialog)
                  .apply();
            }
            if (originFontStyle == 2) {
              prefs.edit().putInt("description_font_type", 2).apply();
              prefs.edit()
                  .putInt("description_font_type_chosen_switch",
                      R.id.stroke_dialog)
                  .apply();
            }
            if (originFontStyle == 3) {
              prefs.edit().putInt("top_clock_font_type", 2).apply();
              prefs.edit()
                  .putInt("top_clock_font_type_chosen_switch",
                      R.id.stroke_dialog)
                  .apply();
            }
            if (originFontStyle == 4) {
              prefs.edit().putInt("bottom_clock_font_type", 2).apply();
              prefs.edit()
                  .putInt("bottom_clock_font_type_chosen_switch",
                      R.id.stroke_dialog)
                  .apply();
            }
          }
        }
        if (fragment.thirdButton.isChecked()) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            // The third button gives type 1, paired with shadow_dialog.
            if (originFontStyle == 1) {
              prefs.edit().putInt("temperature_font_type", 1).apply();
              prefs.edit()
                  .putInt("temperature_font_type_chosen_switch",
                      R.id.shadow_dialog)
                  .apply();
            }
            if (originFontStyle == 2) {
              prefs.edit().putInt("description_font_type", 1).apply();
              prefs.edit()
                  .putInt("description_font_type_chosen_switch",
                      R.id.shadow_dialog)
                  .apply();
            }
            if (originFontStyle == 3) {
              prefs.edit().putInt("top_clock_font_type", 1).apply();
              prefs.edit()
                  .putInt("top_clock_font_type_chosen_switch",
                      R.id.shadow_dialog)
                  .apply();
            }
            if (originFontStyle == 4) {
              prefs.edit().putInt("bottom_clock_font_type", 1).apply();
              prefs.edit()
                  .putInt("bottom_clock_font_type_chosen_switch",
                      R.id.shadow_dialog)
                  .apply();
            }
          }
        }
        if (fragment.fourthButton.isChecked()) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            // The fourth button gives type 3, paired with all_dialog.
            if (originFontStyle == 1) {
              prefs.edit().putInt("temperature_font_type", 3).apply();
              prefs.edit()
                  .putInt("temperature_font_type_chosen_switch",
                      R.id.all_dialog)
                  .apply();
            }
            if (originFontStyle == 2) {
              prefs.edit().putInt("description_font_type", 3).apply();
              prefs.edit()
                  .putInt("description_font_type_chosen_switch",
                      R.id.all_dialog)
                  .apply();
            }
            if (originFontStyle == 3) {
              prefs.edit().putInt("top_clock_font_type", 3).apply();
              prefs.edit()
                  .putInt("top_clock_font_type_chosen_switch",
                      R.id.all_dialog)
                  .apply();
            }
            if (originFontStyle == 4) {
              prefs.edit().putInt("bottom_clock_font_type", 3).apply();
              prefs.edit()
                  .putInt("bottom_clock_font_type_chosen_switch",
                      R.id.all_dialog)
                  .apply();
            }
          }
        }
        // This check and the ten after it compare the slider value against 0 through 10, so at
        // most one can match. A value that matches none of them leaves the slot's shadow_intensity
        // key unchanged. Value 0 stores TextShadow_Light.
        if (fragment.shadowSlider.getValue() == 0) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              // PrefsHelper.putInt stores the style resource id itself, not the slider position.
              // Readers of *_shadow_intensity therefore get a style resource id.
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextShadow_Light);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextShadow_Light);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextShadow_Light);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextShadow_Light);
            }
          }
        }
        // Slider value 1 stores TextShadow_Medium.
        if (fragment.shadowSlider.getValue() == 1) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextShadow_Medium);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextShadow_Medium);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextShadow_Medium);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextShadow_Medium);
            }
          }
        }
        // Slider value 2 stores TextShadow_Strong, the last of the shadow styles.
        if (fragment.shadowSlider.getValue() == 2) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextShadow_Strong);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextShadow_Strong);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextShadow_Strong);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextShadow_Strong);
            }
          }
        }
        // Slider values 3 to 5 store TextStroke styles (Thin, Medium, Thick) under the same
        // shadow_intensity keys. That key can therefore hold stroke styles as well as shadow
        // styles.
        if (fragment.shadowSlider.getValue() == 3) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextStroke_Thin);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextStroke_Thin);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextStroke_Thin);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextStroke_Thin);
            }
          }
        }
        // Slider value 4 stores TextStroke_Medium.
        if (fragment.shadowSlider.getValue() == 4) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextStroke_Medium);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextStroke_Medium);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextStroke_Medium);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextStroke_Medium);
            }
          }
        }
        // Slider value 5 stores TextStroke_Thick.
        if (fragment.shadowSlider.getValue() == 5) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextStroke_Thick);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextStroke_Thick);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextStroke_Thick);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextStroke_Thick);
            }
          }
        }
        // Slider values 6 to 9 store TextFont styles (Serif, Mono, Condensed, Sans), again in the
        // shadow_intensity key.
        if (fragment.shadowSlider.getValue() == 6) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextFont_Serif);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextFont_Serif);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextFont_Serif);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextFont_Serif);
            }
          }
        }
        // Slider value 7 stores TextFont_Mono.
        if (fragment.shadowSlider.getValue() == 7) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextFont_Mono);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextFont_Mono);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextFont_Mono);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextFont_Mono);
            }
          }
        }
        // Slider value 8 stores TextFont_Condensed.
        if (fragment.shadowSlider.getValue() == 8) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextFont_Condensed);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextFont_Condensed);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextFont_Condensed);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextFont_Condensed);
            }
          }
        }
        // Slider value 9 stores TextFont_Sans.
        if (fragment.shadowSlider.getValue() == 9) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextFont_Sans);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextFont_Sans);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextFont_Sans);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextFont_Sans);
            }
          }
        }
        // The top value 10 stores TextShadow_None. For example, slider 10 with origin_font_style 2
        // writes TextShadow_None to description_shadow_intensity.
        if (fragment.shadowSlider.getValue() == 10) {
          if (fragment.getArguments() != null) {
            int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
            if (originFontStyle == 1) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "temperature_shadow_intensity",
                      R.style.TextShadow_None);
            }
            if (originFontStyle == 2) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "description_shadow_intensity",
                      R.style.TextShadow_None);
            }
            if (originFontStyle == 3) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "top_clock_shadow_intensity",
                      R.style.TextShadow_None);
            }
            if (originFontStyle == 4) {
              app.prefs.PrefsHelper
                  .putInt(prefs,
                      "bottom_clock_shadow_intensity",
                      R.style.TextShadow_None);
            }
          }
        }
      }
      // Runs whether or not styling was positive and whether or not anything was written, so the
      // sheet closes on every action 11 click. With styling unset or not positive, closing the
      // sheet is the only effect.
      fragment.dismiss();
      break;
    }
    // Action 12 writes through prefs.edit() directly instead of a helper. The value is
    // Typeface.DEFAULT converted to a string by concatenation, so it holds that object's
    // toString() text rather than a family name like serif.
    case 12: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          // The string is written with apply(), as in the other slots of this action.
          prefs
              .edit()
              .putString(
                  "temperature_font_name",
                  android.graphics.Typeface.DEFAULT
                      + "").apply();
        }
        if (originFontStyle == 2) {
          prefs
              .edit()
              .putString(
                  "description_font_name",
                  android.graphics.Typeface.DEFAULT
                      + "").apply();
        }
        if (originFontStyle == 3) {
          prefs
              .edit()
              .putString(
                  "top_clock_font_name",
                  android.graphics.Typeface.DEFAULT
                      + "").apply();
        }
        if (originFontStyle == 4) {
          prefs
              .edit()
              .putString(
                  "bottom_clock_font_name",
                  android.graphics.Typeface.DEFAULT
                      + "").apply();
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 13 stores the name sec through IntentFactory.putString, the same way as actions 2 to
    // 10.
    case 13: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          intents.IntentFactory.putString(prefs, "temperature_font_name", "sec");
        }
        if (originFontStyle == 2) {
          intents.IntentFactory.putString(prefs, "description_font_name", "sec");
        }
        if (originFontStyle == 3) {
          intents.IntentFactory.putString(prefs, "top_clock_font_name", "sec");
        }
        if (originFontStyle == 4) {
          intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "sec");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Actions 14 to 17, the default branch and applyCustomFonts use PrefsHelper.putFont. It takes
    // the slot's font name key, a family name, a second key tied to the slot, and a font file
    // name. The slot pairs are: temperature with digital1, description with digital2, top clock
    // with date, and bottom clock with alarm_timezone.
    case 14: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          // Action 14 stores google-sans with the file sans_regular.ttf.
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "temperature_font_name", "google-sans", "digital1_custom_font_android11",
                  "sans_regular.ttf");
        }
        if (originFontStyle == 2) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "description_font_name", "google-sans", "digital2_custom_font_android11",
                  "sans_regular.ttf");
        }
        if (originFontStyle == 3) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "top_clock_font_name", "google-sans", "date_custom_font_android11",
                  "sans_regular.ttf");
        }
        if (originFontStyle == 4) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "bottom_clock_font_name", "google-sans", "alarm_timezone_custom_font_android11",
                  "sans_regular.ttf");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 15 stores google-sans-medium but also uses sans_regular.ttf, so actions 14 and 15
    // differ only in the family name they store.
    case 15: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "temperature_font_name", "google-sans-medium",
                  "digital1_custom_font_android11", "sans_regular.ttf");
        }
        if (originFontStyle == 2) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "description_font_name", "google-sans-medium",
                  "digital2_custom_font_android11", "sans_regular.ttf");
        }
        if (originFontStyle == 3) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "top_clock_font_name", "google-sans-medium", "date_custom_font_android11",
                  "sans_regular.ttf");
        }
        if (originFontStyle == 4) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "bottom_clock_font_name", "google-sans-medium",
                  "alarm_timezone_custom_font_android11", "sans_regular.ttf");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 16 stores google-sans-bold and switches the file to sans_bold.ttf.
    case 16: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "temperature_font_name", "google-sans-bold", "digital1_custom_font_android11",
                  "sans_bold.ttf");
        }
        if (originFontStyle == 2) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "description_font_name", "google-sans-bold", "digital2_custom_font_android11",
                  "sans_bold.ttf");
        }
        if (originFontStyle == 3) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "top_clock_font_name", "google-sans-bold", "date_custom_font_android11",
                  "sans_bold.ttf");
        }
        if (originFontStyle == 4) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "bottom_clock_font_name", "google-sans-bold", "alarm_timezone_custom_font_android11",
                  "sans_bold.ttf");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Action 17 stores google-sans-text, still with sans_bold.ttf.
    case 17: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "temperature_font_name", "google-sans-text",
                  "digital1_custom_font_android11", "sans_bold.ttf");
        }
        if (originFontStyle == 2) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "description_font_name", "google-sans-text",
                  "digital2_custom_font_android11", "sans_bold.ttf");
        }
        if (originFontStyle == 3) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "top_clock_font_name", "google-sans-text", "date_custom_font_android11",
                  "sans_bold.ttf");
        }
        if (originFontStyle == 4) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "bottom_clock_font_name", "google-sans-text",
                  "alarm_timezone_custom_font_android11", "sans_bold.ttf");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    // Any action outside 0 to 17, such as 18 or -1, lands here. It stores google-sans-text-medium
    // with sans_bold.ttf, so an unexpected action still writes a font and toasts.
    default: {
      if (fragment.getArguments() != null) {
        int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
        if (originFontStyle == 1) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "temperature_font_name", "google-sans-text-medium",
                  "digital1_custom_font_android11", "sans_bold.ttf");
        }
        if (originFontStyle == 2) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "description_font_name", "google-sans-text-medium",
                  "digital2_custom_font_android11", "sans_bold.ttf");
        }
        if (originFontStyle == 3) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "top_clock_font_name", "google-sans-text-medium",
                  "date_custom_font_android11", "sans_bold.ttf");
        }
        if (originFontStyle == 4) {
          app.prefs.PrefsHelper
              .putFont(prefs,
                  "bottom_clock_font_name", "google-sans-text-medium",
                  "alarm_timezone_custom_font_android11", "sans_bold.ttf");
        }
      }
      android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
          android.widget.Toast.LENGTH_SHORT).show();
      break;
    }
    }
  }

  /**
   * Handles action 0. It stores google-sans-text-bold with sans_bold.ttf through
   * PrefsHelper.putFont, using the same slot keys and paired second keys as actions 14 to 17.
   */
  private void applyCustomFonts() {
    // When fragment.getArguments() is null, nothing is stored, but the toast still shows.
    if (fragment.getArguments() != null) {
      int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
      if (originFontStyle == 1) {
        app.prefs.PrefsHelper
            .putFont(prefs,
                "temperature_font_name", "google-sans-text-bold",
                "digital1_custom_font_android11", "sans_bold.ttf");
      }
      if (originFontStyle == 2) {
        app.prefs.PrefsHelper
            .putFont(prefs,
                "description_font_name", "google-sans-text-bold",
                "digital2_custom_font_android11", "sans_bold.ttf");
      }
      if (originFontStyle == 3) {
        app.prefs.PrefsHelper
            .putFont(prefs,
                "top_clock_font_name", "google-sans-text-bold", "date_custom_font_android11",
                "sans_bold.ttf");
      }
      if (originFontStyle == 4) {
        app.prefs.PrefsHelper
            .putFont(prefs,
                "bottom_clock_font_name", "google-sans-text-bold",
                "alarm_timezone_custom_font_android11", "sans_bold.ttf");
      }
    }
    android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
        android.widget.Toast.LENGTH_SHORT).show();
  }

  /**
   * Handles action 1. It stores the plain name serif through IntentFactory.putString, the path
   * actions 2 to 10 and 13 use, with no paired key or file name.
   */
  private void applySerifFonts() {
    // When fragment.getArguments() is null or origin_font_style is outside 1 to 4, nothing is stored, but the
    // toast still shows.
    if (fragment.getArguments() != null) {
      int originFontStyle = fragment.getArguments().getInt("origin_font_style", 1);
      if (originFontStyle == 1) {
        intents.IntentFactory.putString(prefs, "temperature_font_name", "serif");
      }
      if (originFontStyle == 2) {
        intents.IntentFactory.putString(prefs, "description_font_name", "serif");
      }
      if (originFontStyle == 3) {
        intents.IntentFactory.putString(prefs, "top_clock_font_name", "serif");
      }
      if (originFontStyle == 4) {
        intents.IntentFactory.putString(prefs, "bottom_clock_font_name", "serif");
      }
    }
    android.widget.Toast.makeText(fragment.getActivity(), "Font applied",
        android.widget.Toast.LENGTH_SHORT).show();
  }
}
