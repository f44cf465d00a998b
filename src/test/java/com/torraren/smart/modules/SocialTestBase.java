package com.torraren.smart.modules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.remote.ServiceManager;

import java.util.Collections;

/** Users that act on each other through the app's own Retrofit services (follow, post, like, comment). */
public abstract class SocialTestBase extends AppTestBase {

    protected static ServiceManager services() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager();
    }

    /** Registers and logs in a new user with a name; the app is then logged in as this user. */
    protected static AuthBean newUser(String phone, String name) {
        AuthBean auth = logInNewUser(phone, "secret1");
        services().getUserService().updateUserInfo(name, null, null, null, null, null, null).toBlocking().first();
        return auth;
    }

    /** Switches the app's login to another user already logged in. */
    protected static void actAs(AuthBean auth) {
        AppApplication.setCurrentLoginAuth(auth);
    }

    protected static void follow(long uid) {
        services().getUserService().followersUser(uid).toBlocking().first();
    }

    /** A post by the current user; returns its id. */
    protected static long post(String text) {
        return services().getDynamicService().sendDynamic(Collections.singletonMap("feed_content", (Object) text))
                .toBlocking().first().getData().getId();
    }

    protected static void like(long feedId) {
        try {
            new java.net.URL(server.baseUrl() + "api/1/feed/like_feed?feed_id=" + feedId + "&token="
                    + AppApplication.getmCurrentLoginAuth().getToken()).openStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void comment(long feedId, String text) {
        services().getCommentService().sendCommentV2("feed", feedId, 0, text).toBlocking().first();
    }

    /** The view with id in row `position` of a list, once the row is shown. */
    protected static View row(RecyclerView list, int position, int id) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Whether a TextView under view shows text. */
    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
