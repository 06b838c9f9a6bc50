/*
 * Persists a Path as JSON under the preference key path and rebuilds it with Gson, so get and
 * banners depend on an earlier save.
 */
package com.evrovex.model;

import android.content.Context;

import com.google.gson.Gson;
import com.evrovex.api.Api;
import com.evrovex.utils.Prefs;

public class Path {

    private String banners;

    public static void save(Context c,Path path){
        new Prefs(c).saveString("path", new Gson().toJson(path));
    }

    public static Path get(Context c){
        return new Gson().fromJson(new Prefs(c).getString("path"), Path.class);
    }

    /**
     * Joins the parts by plain concatenation: a base of "h/", a banners value of "img/" and the
     * name "a.png" give "h/img/a.png", so the slashes must come from the parts.
     */
    public static String banners (Context c,String bname) {
        return new Api(c).get().getBaseUrl() + Path.get(c).getBanners() + bname;
    }
    public Path() {
    }

    public Path(String banners) {
        this.banners = banners;
    }

    public String getBanners() {
        return banners;
    }

    public void setBanners(String banners) {
        this.banners = banners;
    }
}
