/*
 * Stores a Display and Displayable handed to init, and tests file names against an optional list
 * of extensions.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class DisplayHolder {
	public Display display;
	public Displayable displayable;
	public String[] extensions=null;
	public DisplayHolder() {}
	
	public void init(Display d, Displayable jd, String name) {
		display = d;
		displayable = jd;
	}

	public boolean matchesExtension(String name) {
		if (extensions != null) {
			// Only the name is lowercased, so stored extensions must be lowercase to match; a "*"
			// entry matches any name.
			name = name.toLowerCase();
			for (int i=0; i<extensions.length; i++) {
				if (extensions[i].equals("*")) return true;
				if (name.endsWith(extensions[i]))
					return true;
			}
		}

		return false;
	}
}
