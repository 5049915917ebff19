package artnet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * <B>ANformActions</B> is the map of the form actions (class ANformAction) of a servlet.
 */
public class ANformActions extends ArrayList
{
  public void register(String name, int id) {
      add(new ANformAction(name, id));
  }

  private ANformAction search(String name, boolean ignoreCase) {
      Iterator it = iterator();
      while (it.hasNext()) {
          ANformAction action = (ANformAction)it.next();
          if (ignoreCase ? action.name().equalsIgnoreCase(name) : action.name().equals(name))
              return action;
      }
      return null;
  }

/**
 * @return the action named by the request parameter "action", or NULL
 */
  public ANformAction getAction(HttpServletRequest request, boolean ignoreCase) {
      return search(request.getParameter("action"), ignoreCase);
  }

/**
 * Looks for an HTML image button: a browser sends its name followed by ".x".
 * @return the action of the button, or NULL
 */
  public ANformAction findAction(HttpServletRequest request, boolean ignoreCase) {
      for (String param : Collections.list(request.getParameterNames())) {
          if (param.endsWith(".x")) {
              ANformAction action = search(param.substring(0, param.length()-2), ignoreCase);
              if (action!=null) return action;
          }
      }
      return null;
  }
}
