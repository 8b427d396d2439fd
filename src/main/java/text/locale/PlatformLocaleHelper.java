package text.locale;

import android.os.LocaleList;

import androidx.appcompat.widget.h0;

import checks.ArgumentChecks;

import collections.CollectionUtils;

import com.google.android.gms.internal.measurement.t4_2;

import dialogs.ErrorDialogKt;

import intl.TextLocale;
import intl.TextLocaleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import textpaint.AppTextPaint;

public final class PlatformLocaleHelper {
   public static final PlatformLocaleHelper INSTANCE = new PlatformLocaleHelper();

   /**
    * Maps each TextLocale to a java.util.Locale in list order. An empty list gives an empty array.
    */
   public final Object toPlatformLocaleList(TextLocaleList localeList) {
      ArgumentChecks.checkNotNull("localeList", localeList);

      ArrayList locales = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(localeList, 10));
      for (TextLocale locale : (Iterable<TextLocale>) localeList) {
         locales.add(ErrorDialogKt.toJavaLocale(locale));
      }

      Locale[] oldLocales = (Locale[]) locales.toArray(new Locale[0]);
      Locale[] newLocales = Arrays.copyOf(oldLocales, oldLocales.length);
      h0.v();
      // android.os.LocaleList exists only from API 24, so this path needs API 24 or later.
      LocaleList platformLocales = h0.j(newLocales);
      t4_2.y();
      return h0.m(platformLocales);
   }

   /**
    * Builds the same Locale array as toPlatformLocaleList, so any change to the conversion must be
    * made in both methods.
    */
   public final void applyTextLocales(AppTextPaint textPaint, TextLocaleList localeList) {
      ArgumentChecks.checkNotNull("textPaint", textPaint);
      ArgumentChecks.checkNotNull("localeList", localeList);

      ArrayList locales = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(localeList, 10));
      for (TextLocale locale : (Iterable<TextLocale>) localeList) {
         locales.add(ErrorDialogKt.toJavaLocale(locale));
      }

      Locale[] oldLocales = (Locale[]) locales.toArray(new Locale[0]);
      Locale[] newLocales = Arrays.copyOf(oldLocales, oldLocales.length);
      h0.v();
      textPaint.setTextLocales(h0.j(newLocales));
   }
}
