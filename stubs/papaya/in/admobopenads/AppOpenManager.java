// Stand-in for the app-open ad helper library (not served from a registry here): it shows no ad.
package papaya.in.admobopenads;

import android.app.Application;

public class AppOpenManager {
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
