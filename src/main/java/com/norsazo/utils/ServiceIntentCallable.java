package com.norsazo.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Parcelable;
import android.util.Log;

import com.norsazo.analytics.AnalyticsBridge;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import java.util.concurrent.Callable;

public final class ServiceIntentCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Parcelable parcelable;

    /**
     * Kind 0 updates an idea through ApiHelper and kind 1 deletes one through IdeaViewModel. Any
     * other kind needs a Context as target and an Intent as parcelable.
     */
    public ServiceIntentCallable(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.target = obj;
        this.parcelable = parcelable;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        String str = null;
        switch (i) {
            case 0:
                return ((ApiHelper) this.target).ideaRepository.updateIdea((MyIdeaName) this.parcelable);
            case 1:
                IdeaViewModel ideaViewModel = (IdeaViewModel) this.target;
                // The analytics event is logged only if deleteIdea returns without throwing. The
                // result is always TRUE.
                ideaViewModel.ideaRepository.deleteIdea((MyIdeaName) this.parcelable);
                AnalyticsBridge.getInstance().logEvent(null, "idea_delete");
                return Boolean.TRUE;
            default:
                // Delivers the intent to the app's messaging service and returns a result code
                Context context = (Context) this.target;
                Intent intent = (Intent) this.parcelable;
                com.google.firebase.messaging.x starter = com.google.firebase.messaging.x.a();
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                starter.d.offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                // The lookup is synchronized on starter. Once a class name has been stored, later
                // calls reuse it and skip the PackageManager query.
                synchronized (starter) {
                    String str2 = starter.a;
                    if (str2 != null) {
                        str = str2;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        ServiceInfo serviceInfo;
                        if (resolveService == null || (serviceInfo = resolveService.serviceInfo) == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            String str3 = serviceInfo.name;
                            // Only a service declared in this app's own package is accepted.
                            // Otherwise no name is stored and the intent stays limited by package
                            // only.
                            if (context.getPackageName().equals(serviceInfo.packageName) && str3 != null) {
                                // A leading dot means the name is relative to the package, so
                                // "com.example.app" plus ".Svc" gives "com.example.app.Svc".
                                if (str3.startsWith(".")) {
                                    String packageName = context.getPackageName();
                                    String valueOf = String.valueOf(serviceInfo.name);
                                    // valueOf is never empty here because it starts with ".", so
                                    // the concat path is always taken.
                                    starter.a = valueOf.length() != 0 ? packageName.concat(valueOf) : new String(packageName);
                                } else {
                                    starter.a = serviceInfo.name;
                                }
                                str = starter.a;
                            } else {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        }
                    }
                }
                // With no resolved name, the intent is limited only by setPackage.
                if (str != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        String valueOf2 = String.valueOf(str);
                        Log.d("FirebaseMessaging", valueOf2.length() != 0 ? "Restricting intent to a specific service: ".concat(valueOf2) : new String("Restricting intent to a specific service: "));
                    }
                    intent2.setClassName(context.getPackageName(), str);
                }
                ComponentName componentName;
                try {
                    if (starter.c(context)) {
                        componentName = com.google.firebase.messaging.g0.b(context, intent2);
                    } else {
                        componentName = context.startService(intent2);
                        // This warning is logged on every start that takes the startService path.
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // The return values are -1 when the service started, 404 when no service
                    // matched, 401 on SecurityException and 402 on IllegalStateException.
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    }
                    return -1;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e2) {
                    String valueOf3 = String.valueOf(e2);
                    // 45 is the length of the prefix "Failed to start service while in background:
                    // ", so the builder never grows.
                    StringBuilder sb2 = new StringBuilder(valueOf3.length() + 45);
                    sb2.append("Failed to start service while in background: ");
                    sb2.append(valueOf3);
                    Log.e("FirebaseMessaging", sb2.toString());
                    return 402;
                }
        }
    }
}
