// Stand-in for the app set id library's store over its SharedPreferences.
package appset

import android.content.Context

class AppSetIdStore(@JvmField val context: Context) {
    companion object {
        @JvmStatic fun getPrefs(context: Context) = context.getSharedPreferences("app_set_id_storage", 0)
    }
}
