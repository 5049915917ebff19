package base;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <B>LanguageBundle</B> reads messages from the resource bundle named after the language.
 */
public class LanguageBundle
{
/**
 * @return the message under the key "section.msgID", or msgID itself if there is none
 */
  public static String getMsg(String lang, String section, String msgID) {
      try {
          return ResourceBundle.getBundle(lang).getString(section + "." + msgID);
      } catch (MissingResourceException e) {
          return msgID;
      }
  }
}
