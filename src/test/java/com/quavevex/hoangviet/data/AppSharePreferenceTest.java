/*
 * Checks, on Robolectric's application context, that values put through one AppSharePreference are
 * read back by a second instance built on the same context. It covers a string, an enum read both
 * as its name and as the constant, and a string list. A null put and a remove are both expected to
 * read back as an empty string afterwards, and a list key that was never written as an empty list,
 * so callers are never handed null.
 */
package com.quavevex.hoangviet.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.quavevex.hoangviet.data.db.AppSharePreference;
import com.quavevex.hoangviet.domain.models.enums.LoginType;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSharePreferenceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesReadsAndRemovesTheKindsItsCallersUse() {
        AppSharePreference preference = new AppSharePreference(context);
        // A String key with nothing stored is expected to read as "", not null.
        assertEquals("", preference.get("FACEBOOK_TOKEN", String.class));

        preference.put("FACEBOOK_TOKEN", "token-1");
        preference.put("LOGIN_TYPE", LoginType.FACEBOOK);
        // A second instance reads the same file, as every screen's injected one does.
        AppSharePreference other = new AppSharePreference(context);
        assertEquals("token-1", other.get("FACEBOOK_TOKEN", String.class));
        // The same stored enum is read twice: asking for String gives its name, and asking for
        // LoginType gives the constant.
        assertEquals("FACEBOOK", other.get("LOGIN_TYPE", String.class));
        assertEquals(LoginType.FACEBOOK, other.get("LOGIN_TYPE", LoginType.class));

        // A null value (an account without a name) removes what was stored.
        preference.put("FACEBOOK_TOKEN", (String) null);
        // After the null put, the key reads "" on the other instance too, the same as a key never
        // stored.
        assertEquals("", other.get("FACEBOOK_TOKEN", String.class));
        preference.remove("LOGIN_TYPE");
        assertEquals("", other.get("LOGIN_TYPE", String.class));

        preference.setArrayListString("names", new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), other.getArrayListString("names"));
        // A list key never written gives an empty list rather than null.
        assertEquals(new ArrayList<String>(), other.getArrayListString("missing"));
    }
}
