/*
 * Checked exception whose message names the file that was not found.
 */
package unnamed;

public class FileNotFoundException extends Exception {
	public FileNotFoundException(String filename) {
		super("File not found: " + filename);
	}
}
