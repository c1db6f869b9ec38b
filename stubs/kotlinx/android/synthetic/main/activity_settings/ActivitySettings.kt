// Stand-in for the views the kotlin-android-extensions plugin would generate for activity_settings:
// one property per id that SettingsActivity uses, each a findViewById with the layout's view type.
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import com.eldario.allsocialmedia.R
import com.google.android.gms.ads.AdView

/**
 * Every read of these properties runs a new findViewById, because this stub keeps no cache, unlike
 * the plugin's generated code, which caches each found view per activity and reuses it on later
 * reads.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.app_bar_settings: AppBarLayout get() = findViewById(R.id.app_bar_settings)
val Activity.nested_scrollview_settings: ScrollView get() = findViewById(R.id.nested_scrollview_settings)
val Activity.switch_settings_use_main_collapsing_toolbar: Switch get() = findViewById(R.id.switch_settings_use_main_collapsing_toolbar)
val Activity.switch_settings_load_social_medias: Switch get() = findViewById(R.id.switch_settings_load_social_medias)
val Activity.switch_settings_open_current_social_media: Switch get() = findViewById(R.id.switch_settings_open_current_social_media)
val Activity.switch_settings_show_close_confirmation: Switch get() = findViewById(R.id.switch_settings_show_close_confirmation)
val Activity.switch_settings_open_after_closing: Switch get() = findViewById(R.id.switch_settings_open_after_closing)
val Activity.view_settings_open_current_social_media: View get() = findViewById(R.id.view_settings_open_current_social_media)
val Activity.textview_settings_clear_history: TextView get() = findViewById(R.id.textview_settings_clear_history)
val Activity.textview_settings_restore_default: TextView get() = findViewById(R.id.textview_settings_restore_default)
val Activity.textview_settings_delete_statistics: TextView get() = findViewById(R.id.textview_settings_delete_statistics)
val Activity.adview_banner_settings: AdView get() = findViewById(R.id.adview_banner_settings)
