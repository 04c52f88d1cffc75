/*
 * Loads a JSON array of menu entries from an app asset and answers visibility queries against the
 * cached result. The asset is a language-specific variant when one exists for the default locale,
 * and the plain file otherwise. getInstance shares one lazily created loader, so menuItems is
 * cached across callers. isMenuItemVisible triggers loadMenuItems whenever that cache is null or
 * empty. loadMenuItems reads the whole asset into one string and turns each JSON object into a
 * MenuItem. It resolves each label through string resources when a name matches and sorts the list
 * by order. Read failures give an empty list, and a JSON error keeps the items parsed before it.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class for loading settings from the menu_settings file
 */
public final class MenuSettingsLoader {

    public static MenuSettingsLoader instance;
    public ArrayList<MenuItem> menuItems;

    /**
     * Creates the shared loader on the first call only, leaving its list unloaded until the first
     * visibility query.
     */
    public static MenuSettingsLoader getInstance() {
        if (instance == null) {
            instance = new MenuSettingsLoader();
            instance.menuItems = null;
        }
        return instance;
    }

    /**
     * Returns the visible flag of the first item whose id equals menuId; an unknown id or a failed
     * load gives false. Because an empty list counts as not loaded, an asset with no usable
     * entries is re-read on every call.
     */
    public boolean isMenuItemVisible(Context context, String menuId) {
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = loadMenuItems(context);
        }
        if (menuItems != null && menuItems.size() > 0) {
            for (MenuItem menuItem : menuItems) {
                if (menuItem.id.equals(menuId)) {
                    return menuItem.visible;
                }
            }
        }
        return false;
    }

    public ArrayList<MenuItem> loadMenuItems(Context context) {
        // The field is replaced before reading, so a null context returns and caches an empty
        // list, which the next visibility query reloads.
        menuItems = new ArrayList<>();

        if (context != null) {

            BufferedReader reader = null;

            String content = "";

            try {
                // Language code of the default locale: for example "de" selects the asset
                // menu_settings-de when that file sits at the assets root, and otherwise the plain
                // menu_settings asset is opened.
                final String lang = Locale.getDefault().getLanguage().toLowerCase();

                // Listing "" returns only the names at the assets root, so a variant placed in a
                // subfolder is never found.
                List<String> assetList = Arrays.asList(context.getResources().getAssets().list(""));

                if (assetList.contains("menu_settings-" + lang)) {
                    reader = new BufferedReader(new InputStreamReader(context.getAssets().open("menu_settings-" + lang)));

                } else {

                    reader = new BufferedReader(new InputStreamReader(context.getAssets().open("menu_settings")));
                }

                final StringBuilder buffer = new StringBuilder();

                String bufferedString;
                // readLine drops line terminators, so the lines are joined with nothing between
                // them before parsing.
                while ((bufferedString = reader.readLine()) != null) {
                    buffer.append(bufferedString);
                }

                // Set only after the whole asset has been read; an IOException or
                // NullPointerException before this point leaves content empty, and the result then
                // has no items.
                content = buffer.toString();
            } catch (final IOException | NullPointerException ioe) {

            } finally {

                if (reader != null)
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }


            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONArray jsonArray = new JSONArray(content);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        // Entries that are not JSON objects yield null here and are skipped.
                        JSONObject jsonObject = jsonArray.optJSONObject(index);

                        if (jsonObject != null) {
                            String id = jsonObject.optString("id", "");
                            String label = jsonObject.optString("label", "");
                            jsonObject.optBoolean("isWebView", false);
                            boolean isVisible = jsonObject.optBoolean("visible", false);
                            boolean isExternal = jsonObject.optBoolean("external", false);
                            String url = jsonObject.optString("url", "");
                            // A missing order becomes -1, so such entries sort ahead of every
                            // entry with a non-negative order.
                            int order = jsonObject.optInt("order", -1);
                            int labelRes;
                            try {

                                // The label is looked up as a string resource name in the
                                // application package; getIdentifier gives 0 when nothing matches,
                                // and any lookup exception is also mapped to 0. For example, a
                                // label of "menu_help" with a string resource of that name becomes
                                // its localized text, while an unmatched label is kept as written.
                                labelRes = EvrizoApplication.Companion.getAppContext().getResources().getIdentifier(label,
                                        "string", EvrizoApplication.Companion.getAppContext().getPackageName());
                            } catch (Exception e) {
                                labelRes = 0;
                            }
                            if (labelRes != 0) {
                                label = context.getString(labelRes);
                            }

                            MenuItem menuItem = new MenuItem(id, label, isVisible, order, url, isExternal);

                            menuItems.add(menuItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Ascending by order; List.sort is stable, so entries with equal order keep their file
            // order.
            menuItems.sort(new MenuItemOrderComparator());
        }

        return menuItems;
    }


    /**
     * Raw comparator that casts both arguments to MenuItem, so it only works on lists of MenuItem.
     */
    public static final class MenuItemOrderComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            MenuItem mi1 = (MenuItem) o1;
            MenuItem mi2 = (MenuItem) o2;

            // Integer.compare cannot overflow the way subtraction could; for example, -1 against 5
            // gives a negative result, so the -1 entry comes first.
            return Integer.compare(mi1.order, mi2.order);
        }
    }

    public static final class MenuItem {
        public final String id;

        public final String label;

        public final boolean visible;
        public final boolean external;
        public final int order;
        public final String url;
        public int tag;

        public MenuItem(String id, String label, boolean visible, int order, String url, boolean external) {
            this.id = id;
            this.label = label;
            this.visible = visible;
            this.order = order;
            this.url = url;
            this.external = external;
        }

    }
}
