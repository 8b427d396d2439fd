/*
 * Converts a Compose LocaleList into an android.os.LocaleList, which is either wrapped in a
 * LocaleSpan for styled text or applied directly to a text paint. Both methods map each Compose
 * Locale to its platform Locale in list order, so locale priority is preserved.
 */
package text.locale;

import android.text.style.LocaleSpan;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;



import androidx.compose.ui.text.intl.LocaleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import textpaint.AppTextPaint;

public final class PlatformLocaleHelper {
   public static final PlatformLocaleHelper INSTANCE = new PlatformLocaleHelper();

   public final Object toPlatformLocaleList(LocaleList localeList) {
      Intrinsics.checkNotNullParameter(localeList, "localeList");

      // collectionSizeOrDefault presizes the list to the source's size, falling back to 10 when
      // the source is not a Collection.
      ArrayList locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
      for (androidx.compose.ui.text.intl.Locale locale : localeList) {
         locales.add(locale.getPlatformLocale());
      }

      Locale[] oldLocales = (Locale[]) locales.toArray(new Locale[0]);
      // The copy has the same length and contents, so an empty input gives an empty platform list.
      Locale[] newLocales = Arrays.copyOf(oldLocales, oldLocales.length);
      android.os.LocaleList platformLocales = new android.os.LocaleList(newLocales);
      return new LocaleSpan(platformLocales);
   }

   public final void applyTextLocales(AppTextPaint textPaint, LocaleList localeList) {
      Intrinsics.checkNotNullParameter(textPaint, "textPaint");
      Intrinsics.checkNotNullParameter(localeList, "localeList");

      ArrayList locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
      for (androidx.compose.ui.text.intl.Locale locale : localeList) {
         locales.add(locale.getPlatformLocale());
      }

      Locale[] oldLocales = (Locale[]) locales.toArray(new Locale[0]);
      Locale[] newLocales = Arrays.copyOf(oldLocales, oldLocales.length);
      textPaint.setTextLocales(new android.os.LocaleList(newLocales));
   }
}
