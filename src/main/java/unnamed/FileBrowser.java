/*
 * A list screen for browsing and changing files on a MIDP device. refresh picks the source of the
 * listing from currentPath: "/" lists the file-system roots plus vfs/ and res/, and "vfs/" lists
 * the record store. A res/ path lists a bundled ".dir" index, a ".tar" path the archive's entries,
 * and any other path a device directory. commandAction serves this list, the new-file form, the
 * rename box and the delete alert, dispatching on the screen that fired, and runs file work on new
 * threads through changeDirectory, openFile, createEntry and refresh. Copied bytes wait in
 * clipboard until the next New, and delete and rename keep their targets in pendingDelete and
 * renameOriginal.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class FileBrowser extends List implements CommandListener
{
  public Display display;
  public Displayable returnTo;
  public Displayable parent;
  /**
   * openFile checks these in order, and the first whose extension matches gets the file.
   */
  public DisplayHolder[] handlers;
  private static final String[] fileTypeNames = {"Regular File", "Directory"};
  private Image dirIcon;
  private Image fileIcon;
  private Image[] icons;
  private Form newFileForm = new Form("New File");
  private TextField nameField = new TextField("Enter Name", null, 256, TextField.ANY);
  private ChoiceGroup typeChoice =
    new ChoiceGroup("Enter File Type", Choice.EXCLUSIVE, fileTypeNames, icons);
  private Alert deleteAlert = new Alert(" ", " ", null, null);
  private TextBox renameBox = new TextBox("", "", 256, TextField.ANY);
  private Command okCommand = new Command("OK", Command.OK, 1);
  private Command backCommand = new Command("Back", Command.BACK, 1);
  private Command newCommand = new Command("New", Command.ITEM, 2);
  private Command copyCommand = new Command("Copy", Command.ITEM, 2);
  private Command deleteCommand = new Command("Delete", Command.ITEM, 2);
  private Command openCommand = new Command("Open", Command.ITEM, 2);
  private Command cancelCommand = new Command("Cancel", Command.CANCEL, 1);
  private Command saveCommand = new Command("Save", Command.OK, 1);
  private Command renameCommand = new Command("Rename", Command.ITEM, 2);
  /**
   * Bytes from the last Copy; a successful New of a regular file consumes them and sets this to
   * null.
   */
  public byte[] clipboard = null;
  public String currentPath;
  public String selectedName = null;
  public String pendingDelete = null;
  private String renameOriginal = "";

  public FileBrowser(Display display, Displayable parent,DisplayHolder[] handlers)
  {
    // An implicit list, so selecting an entry fires openCommand, installed as the select
    // command.
    super("File Browser", List.IMPLICIT);
    this.display = display;
    // Without a parent, Back and the handlers started by openFile are given this list itself.
    if (parent == null) {
      this.parent = this;
    } else {
      this.parent = parent;
    }
    this.handlers = handlers;
    // Worker threads switch back to returnTo after a rename, a delete and the new form's Back.
    returnTo = this;
    setSelectCommand(openCommand);
    addCommand(newCommand);
    addCommand(deleteCommand);
    addCommand(copyCommand);
    addCommand(backCommand);
    addCommand(renameCommand);
    setCommandListener(this);
    // The constructor lists nothing; entries appear once refresh or changeDirectory runs.
    currentPath = "/";
    try {
      // A missing icon stays null, and entries are then appended without an image.
      dirIcon = Image.createImage("/icons/dir.png");
    } catch (IOException e) {
      dirIcon = null;
    }
    try {
      fileIcon = Image.createImage("/icons/file.png");
    } catch (IOException e) {
      fileIcon = null;
    }
    // Index 0 is the file icon and index 1 the directory icon, the same order as fileTypeNames.
    icons = new Image[2];
    icons[0] = fileIcon;
    icons[1] = dirIcon;
    // Giving the alert these commands and this listener sends its dismissal through commandAction.
    deleteAlert.addCommand(okCommand);
    deleteAlert.addCommand(cancelCommand);
    deleteAlert.setCommandListener(this);
    renameBox.addCommand(okCommand);
    renameBox.addCommand(cancelCommand);
    renameBox.setCommandListener(this);
    newFileForm.append(nameField);
    newFileForm.append(typeChoice);
    newFileForm.addCommand(okCommand);
    newFileForm.addCommand(backCommand);
    newFileForm.setCommandListener(this);
  }

  public void commandAction(Command command, Displayable displayable)
  {
    if (displayable == this) {
      // Read fresh on every command from the list; null when the list is empty.
      selectedName = getSelectedIndex() < 0 ? null : getString(getSelectedIndex());
      if (command == backCommand)
        display.setCurrent(parent);
      else if (command == newCommand)
        display.setCurrent(newFileForm);
      else if (command == openCommand)
      {
        if (selectedName == null) {
          AppState.showAlert("Nothing selected for open");
        } else {
          // The worker reads selectedName and currentPath when it runs, not when the command
          // fired.
          new Thread(new Runnable()
          {
            private final FileBrowser browser;

            public void run() {
              // Names ending in "/" or ".tar" are entered as directories and ".." goes up; any
              // other name goes to a handler.
              if (browser.selectedName.endsWith("/") || browser.selectedName.equals("..") ||
                browser.selectedName.endsWith(".tar"))
                browser.changeDirectory(browser.selectedName);
              else {
                String fileName;
                // For example, "E:/docs/" and "a.txt" join to "E:/docs/a.txt".
                if (browser.currentPath.endsWith("/"))
                  fileName = browser.currentPath + browser.selectedName;
                else
                  fileName = browser.currentPath + "/" + browser.selectedName;
                browser.openFile(fileName);
              }
            }

            {
              // The instance initializer binds browser to the enclosing FileBrowser.
              browser = FileBrowser.this;
            }
          }).start();
        }
      }
      else if (command == copyCommand)
      {
        // Only null, names ending in "/" and ".." are refused, so a ".tar" file is copied as plain
        // bytes.
        if (selectedName == null) {
          AppState.showAlert("Nothing selected for Copying");
        } else if (selectedName.endsWith("/") || selectedName.equals("..")) {
          AppState.showAlert("Can not copy Directory");
        } else {
          new Thread(new Runnable()
          {
            private final FileBrowser browser;

            public void run() {
              // Joined as open joins it. The bytes stay in clipboard until New writes them into a
              // regular file; the name field is prefilled with the source name.
              String path = currentPath + (currentPath.endsWith("/") ? "" : "/") + selectedName;
              byte[] content = FileBrowser.readFile(path);
              if (content != null) {
                FileBrowser.this.clipboard = content;
                FileBrowser.getNameField(browser).setString(browser.selectedName);
              } else {
                // readFile returns null for a zero-size file, a short read or any exception, so
                // all of these land here.
                AppState.showAlert("Nothing copied from " + path);
              }
            }

            {
              browser = FileBrowser.this;
            }
          }).start();
        }
      }
      else if (command == deleteCommand)
      {
        if (selectedName == null) {
          AppState.showAlert("Nothing selected for delete");
        } else {
          // Stored as a full path, ".." bare so that OK skips it; the alert's OK handler deletes
          // this path, not the selection current at that time.
          pendingDelete = selectedName.equals("..") ? selectedName : currentPath + selectedName;
          // The alert text also serves as a marker that the alert's OK and Cancel handlers check.
          deleteAlert.setString("Really delete file " + pendingDelete + "?");
          display.setCurrent(deleteAlert);
        }
      }
      else if (command == renameCommand)
      {
        // Neither ".." nor "/" can be renamed, and nothing under a res/ path can be renamed.
        if (selectedName == null) {
          AppState.showAlert("Nothing selected");
        } else if (selectedName.equals("..") || selectedName.equals("/")) {
          AppState.showAlert("Can't change names for this directory");
        } else if (currentPath.startsWith("res/")) {
          AppState.showAlert("Read-only file system.");
        } else {
          renameBox.setTitle("Edit Filename");
          renameBox.setString(selectedName);
          // Kept so that OK can detect an unchanged name and find the file to rename.
          renameOriginal = selectedName;
          display.setCurrent(renameBox);
        }
      }
    }
    else if (displayable == renameBox)
    {
      if (command == okCommand)
      {
        // An empty or unchanged name leaves the rename box on screen with no effect.
        if ((renameBox.getString() != null) && (renameBox.getString().length() != 0) &&
          (!renameOriginal.equals(renameBox.getString()))) {
          new Thread(new Runnable()
          {
            private final FileBrowser browser;

            public void run() {
              // Only the top-level "vfs/" goes to the record store, where the rename works by
              // name.
              if ("vfs/".equals(FileBrowser.this.currentPath))
                try {
                  RecordFileSystem.rename(FileBrowser.getRenameOriginal(browser), FileBrowser.getRenameBox(browser).getString());
                } catch (Exception ex) {
                  AppState.showAlert("Error renaming file on vfs.");
                }
              else {
                FileConnection file = null;
                try {
                  file = (FileConnection)Connector.open("file://localhost/" +
                    browser.currentPath + 
                    FileBrowser.getRenameOriginal(browser));
                  // A file that no longer exists is skipped without an alert.
                  if (file.exists()) {
                    file.rename(FileBrowser.getRenameBox(browser).getString());
                  }
                  file.close();
                } catch (Exception ex) {
                  AppState.showAlert("Error renaming file.");
                  try { if (file != null) file.close(); } catch (IOException e) { }
                }
              }
              // Runs after success or failure alike: the box is cleared, the list reloaded and
              // returnTo shown.
              FileBrowser.getRenameBox(browser).setString("");
              browser.refresh();
              browser.display.setCurrent(browser.returnTo);
            }

            {
              browser = FileBrowser.this;
            }
          }).start();
        }
      }
      if (command == cancelCommand) {
        display.setCurrent(this);
        renameBox.setString("");
      }
    }
    else if (displayable == deleteAlert)
    {
      if (command == okCommand)
      {
        // Acts only while the alert still carries the text set by Delete.
        if (deleteAlert.getString().startsWith("Really delete file")) {
          new Thread(new Runnable()
          {
            private final FileBrowser browser;

            public void run() {
              // ".." deletes nothing, but the list is still refreshed and returnTo shown.
              if (browser.pendingDelete.equals("..")) {
              } else if (browser.pendingDelete.startsWith("res/")) {
                AppState.showAlert("Read-only file system.");
              } else if (browser.pendingDelete.startsWith("vfs/")) {
                // The vfs root itself cannot be removed; other vfs paths lose the "vfs/" prefix to
                // give the record name, so "vfs/notes" becomes "notes".
                if (browser.pendingDelete.equals("vfs/"))
                  AppState.showAlert("vfs can not be removed");
                else
                  try {
                    RecordFileSystem.delete(browser.pendingDelete.substring("vfs/".length()));
                  }
                  catch (Exception ex) {
                    AppState.showAlert("Error deleting file on VFS.");
                  }
              } else {
                try {
                  // A missing file is skipped silently.
                  FileConnection file = (FileConnection)Connector.open("file://localhost/" + browser.pendingDelete);
                  if (file.exists())
                    file.delete();
                  file.close();
                } catch (Exception ex) {
                  AppState.showAlert("Error deleting file.");
                }
              }
              browser.refresh();
              browser.display.setCurrent(browser.returnTo);
            }

            {
              browser = FileBrowser.this;
            }
          }).start();
        }
      }
      else if (command == cancelCommand)
      {
        if (deleteAlert.getString().startsWith("Really delete file"))
          display.setCurrent(this);
      }
    }
    else if (displayable == newFileForm)
      if (command == backCommand)
      {
        // Back from the form reloads the list on a thread; the name field keeps its text.
        new Thread(new Runnable()
        {
          private final FileBrowser browser;

          public void run() {
            browser.refresh();
            browser.display.setCurrent(browser.returnTo);
          }

          {
            browser = FileBrowser.this;
          }
        }).start();
      }
      else if (command == okCommand)
      {
        // Read on the event thread and captured, so the worker uses the name that was entered when
        // OK fired.
        final String nameTextField = nameField.getString();
        if ((nameTextField == null) || (nameTextField.equals(""))) {
          AppState.showAlert("File Name is empty. Please provide file name");
        } else {
          new Thread(new Runnable()
          {
            private final String name;
            private final FileBrowser browser;

            public void run() {
              // Choice index 0 is a regular file, and any other index a directory.
              browser.createEntry(name, 
                FileBrowser.getTypeChoice(browser).getSelectedIndex() != 0);
            }

            {
              browser = FileBrowser.this;
              name = nameTextField;
            }
          }).start();
        }
      }
  }

  /**
   * Creates a file or directory named dirName in currentPath, refusing res/ paths and any
   * directory on vfs. A new regular file receives the clipboard bytes, if any, and the clipboard
   * is then dropped; a new directory leaves it as it is. The list is refreshed and shown
   * afterwards, even when creation failed.
   */
  public void createEntry(String dirName, boolean isDirectory)
  {
    if (currentPath.startsWith("res/")) {
      AppState.showAlert("Resourses are read only");
    }
    else if ("vfs/".equals(currentPath)) {
      if (isDirectory) {
        AppState.showAlert("No directories on virtual file system.");
      }
      else {
        try {
          if (clipboard != null) {
            RecordFileSystem.write(clipboard, clipboard.length, dirName);
            clipboard = null;
          } else {
            // Without clipboard bytes the vfs file is written with zero length.
            RecordFileSystem.write(new byte[0], 0, dirName);
          }
        } catch (Exception ex) {
          AppState.showAlert("Error creating file on VFS");
        }
      }
    } else {
      FileConnection file = null;
      try {
        file = (FileConnection)Connector.open("file:///" + 
          currentPath + (currentPath.endsWith("/") ? "" : "/") + dirName);
        if (isDirectory) {
          file.mkdir();
        } else { 
          file.create();
          if (clipboard != null) {
            OutputStream stream = file.openOutputStream();
            try {
              stream.write(clipboard);
              // The clipboard is cleared only after write returns; if write throws, the stream is
              // still closed and the bytes stay.
              clipboard = null;
            } finally {
              stream.close();
            }
          }
        }
        file.close();
      }
      catch (Exception ex) {
        AppState.showAlert("Error creating file/directory.");
        try { if (file != null) file.close(); } catch (IOException e) { }
      }
    }
    refresh();
    display.setCurrent(this);
  }

  /**
   * Moves currentPath up for ".." or appends dirname, then reloads the list. From "E:/a/b/", ".."
   * searches before the trailing slash and gives "E:/a/"; from "E:/" it finds none and returns to
   * "/". At "/" a name replaces the path, and ".." returns without a refresh.
   */
  public void changeDirectory(String dirname)
  {
    if (currentPath.equals("/")) {
      if (dirname.equals("..")) return;
      currentPath = dirname;
    } else {
      int lastSlash;
      if (dirname.equals("..")) {
        lastSlash = currentPath.lastIndexOf('/', currentPath.length() - 2);
        if (lastSlash != -1)
          currentPath = currentPath.substring(0, lastSlash + 1);
        else
          currentPath = "/";
      }
      else {
        currentPath += dirname;
      }
    }
    refresh();
  }

  /**
   * Clears the list and refills it from the source chosen by currentPath; every level but "/"
   * begins with a ".." entry.
   */
  public void refresh() {
    deleteAll();
    Enumeration entries = null;
    try {
      if ("/".equals(currentPath)) {
        entries = FileSystemRegistry.listRoots();
      } else if ("vfs/".equals(currentPath)) {
        entries = RecordFileSystem.list();
        append("..", dirIcon);
      } else if (currentPath.startsWith("res/")) {
        Vector resitems = new Vector();
        try {
          // Reads the index resource, so "res/demo/" opens "/demo/.dir", one entry per line; any
          // failure keeps the lines already read.
          LineReader in = new LineReader(
            new MatrixReader(
            resitems.
            getClass().
            getResourceAsStream(currentPath.substring("res".length())+".dir")));
          while (true) {
            String s = in.readLine();
            if (s == null) break;
            resitems.addElement(s);
          }
          in.close();
        } catch (Exception ex) {
        }
        entries = resitems.elements();
        append("..", dirIcon);
      } else if (currentPath.endsWith(".tar")) {
        append("..", dirIcon);
        TarFile tar = TarFile.open(currentPath);
        entries = tar.entryNames();
      } else {
        append("..", dirIcon);
        FileConnection fc = (FileConnection)Connector.open(
          "file://localhost/" + currentPath);
        try {
          // The connection is closed whether list returns or throws.
          entries = fc.list();
        } finally {
          fc.close();
        }
      }
      // An IOException from any source skips the title, the remaining entries and the root
      // additions, leaving a partial list.
      setTitle(currentPath);
      while ((entries != null) && (entries.hasMoreElements())) 
      {
        String entry = (String)entries.nextElement();
        
        // Entries ending in "/" or ".tar" get the directory icon, since both can be entered.
        if ((entry.charAt(entry.length() - 1) == '/') || (entry.endsWith(".tar")))
          append(entry, dirIcon);
        else
          append(entry, fileIcon);
      }
      // At the root, the vfs/ and res/ entries follow the device roots.
      if ("/".equals(currentPath)) {
        append("vfs/", dirIcon);
        append("res/", dirIcon);
      }
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Hands the file to the first handler whose matchesExtension accepts it, passing this list's
   * parent rather than the list; with no handlers or no match it shows an alert.
   */
  public void openFile(String filename) {
    if (this.handlers != null)
      for (int ii = 0; ii < handlers.length; ii++) {
        DisplayHolder handler = handlers[ii];
        if (handler.matchesExtension(filename)) {
          handler.init(this.display, this.parent, filename);
          return;
        }
      }
    AppState.showAlert("No registered Filehandler for "+filename);
  }

  /**
   * Reads a whole file into a new array. Paths under res/ or vfs/, and paths inside a tar archive,
   * go through ResourceStream with the size taken from FilePath; all other paths go through a
   * FileConnection, whose missing file counts as size zero and gives null.
   */
  public static byte[] readFile(String filename) {
    FileConnection fc = null;
    InputStream in = null;
    try {
      int fileSize = 0;
      byte[] content = null;
      if ((filename.startsWith("res/")) || 
        (filename.startsWith("vfs/")) ||
        filename.indexOf(".tar/") >= 0) {
        fileSize = (int)new FilePath(filename).length();
        in = new ResourceStream(filename);
      } else {
        fc = (FileConnection)Connector.open("file://localhost/" + filename);

        if (fc.exists()) {
          fileSize = (int)fc.fileSize();
          in = fc.openInputStream();
        }
      }
      if (fileSize != 0) content = new byte[fileSize];

      if ((content != null) && (in != null)) {
        int offset = 0;
        while (offset < fileSize) {
          // Loops because read may return fewer bytes than asked; a 1000-byte file read as 600,
          // then 400, ends at offset 1000, and end of stream before that yields null.
          int length = in.read(content, offset, fileSize - offset);
          if (length < 0) {
            content = null;
            break;
          }
          offset += length;
        }
        in.close();
      }
      if (fc != null) fc.close();
      return content;
    }
    catch (Exception err) {
      // On any exception, the open stream and connection are closed quietly and null is returned.
      try {
        if (in != null) in.close();
        if (fc != null) fc.close();
      } catch (IOException e) {
      }
    }return null;
  }

  /**
   * Static accessors through which the worker runnables reach private fields.
   */
  public static TextField getNameField(FileBrowser instance)
  {
    return instance.nameField;
  }

  public static String getRenameOriginal(FileBrowser instance) {
    return instance.renameOriginal;
  }

  public static TextBox getRenameBox(FileBrowser instance) {
    return instance.renameBox;
  }
  public static ChoiceGroup getTypeChoice(FileBrowser instance) {
    return instance.typeChoice;
  }
}
