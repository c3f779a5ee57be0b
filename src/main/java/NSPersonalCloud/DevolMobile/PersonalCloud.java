/*
 * Keeps the joined cloud's identity in Globals preferences, plus a cached device list with this
 * device's name first, and maps cloud paths onto real folders. create and join record the cloud
 * and then call refresh, which rebuilds the cache from the network. resolve accepts only devices
 * in that cache, so a device added to the network since the last refresh stays unknown until the
 * next one. Every change made through the class runs the registered listeners on the calling
 * thread.
 */
package NSPersonalCloud.DevolMobile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import NSPersonalCloud.LocalNetwork;

/**
 * The personal cloud seen from this device. Paths are "/" (the devices) or "/device/folder/...":
 * this device's entry is its shared folder, the others' their folders on the network.
 */
public class PersonalCloud {
    /**
     * Copy-on-write, so a listener may add or remove listeners while changed iterates, and
     * registration from other threads needs no lock.
     */
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced as a whole by refresh and leave and never mutated in place; getDevices hands out
     * copies.
     */
    private List<String> devices = new ArrayList<>();

    public LocalNetwork getNetwork() {
        // A new LocalNetwork for each call, over whatever folder Globals names at that moment, so
        // a changed network folder applies from the next call on.
        return new LocalNetwork(Globals.getNetworkFolder());
    }

    public boolean isJoined() {
        // Joined means a cloud id is stored; enter writes the cloud name and invite code together
        // with it.
        return Globals.get(Globals.CloudId) != null;
    }

    /** Creates a cloud named cloudName on the network and joins it as deviceName. */
    public void create(String deviceName, String cloudName) throws IOException {
        LocalNetwork network = getNetwork();
        // createCloud returns the new cloud's id, which enter stores as the joined cloud.
        enter(network, network.createCloud(cloudName), deviceName);
    }

    /** Joins the cloud whose invitation code is code; false when no cloud on the network has it. */
    public boolean join(String deviceName, String code) throws IOException {
        LocalNetwork network = getNetwork();
        String id = network.findCloud(code);
        if (id == null)
            return false;
        enter(network, id, deviceName);
        return true;
    }

    private void enter(LocalNetwork network, String id, String deviceName) throws IOException {
        // All four keys go through one editor and one apply, before refresh reads the cloud id and
        // device name back through Globals.
        Globals.Preferences.edit().putString(Globals.DeviceName, deviceName).putString(Globals.CloudId, id)
                .putString(Globals.CloudName, network.getCloudName(id))
                .putString(Globals.InviteCode, network.getInviteCode(id)).apply();
        // mkdirs also creates missing parents, and its result is ignored, so an existing shared
        // folder is accepted.
        Globals.getSharedFolder().mkdirs();
        refresh();
    }

    public void leave() {
        // DeviceName and the shared folder setting stay stored. The backup device and folder are
        // removed because their path names a device of the cloud being left.
        Globals.Preferences.edit().remove(Globals.CloudId).remove(Globals.CloudName).remove(Globals.InviteCode)
                .remove(Globals.BackupDevice).remove(Globals.BackupFolder).apply();
        // The cache is emptied without reading the network, so from now on resolve returns null
        // for every path.
        devices = new ArrayList<>();
        changed();
    }

    /** Reads the cloud's devices from the network again and tells the listeners. */
    public void refresh() {
        List<String> found = new ArrayList<>();
        String id = Globals.get(Globals.CloudId);
        if (id != null) {
            String me = Globals.get(Globals.DeviceName);
            // This device is listed first even if the network does not list it, and a network
            // entry with the same name is skipped. Example: a network listing laptop and phone
            // gives [phone, laptop].
            found.add(me);
            for (String device : getNetwork().getDevices(id))
                if (!device.equals(me))
                    found.add(device);
        }
        // Assigned only once complete, and listeners run after it, so they see the new list.
        devices = found;
        changed();
    }

    /** This device first, then the others. */
    public List<String> getDevices() {
        return new ArrayList<>(devices);
    }

    public Map<String, String> getWebApps() throws IOException {
        return getNetwork().getWebApps(Globals.get(Globals.CloudId));
    }

    /** The file or folder that path names, or null for the root and for an unknown device. */
    public File resolve(String path) {
        // Strips leading and trailing slashes, then splits once. "/phone/Docs/in.txt" gives
        // ["phone", "Docs/in.txt"], "/phone/" gives ["phone"], and "/" gives [""], which the next
        // check turns into null.
        String[] parts = path.replaceAll("^/+|/+$", "").split("/", 2);
        if (parts[0].isEmpty() || !devices.contains(parts[0]))
            return null;
        // A device is taken as this one when its name equals the stored device name; any other
        // cached name is looked up as a folder of the current cloud on the network.
        File device = parts[0].equals(Globals.get(Globals.DeviceName)) ? Globals.getSharedFolder()
                : getNetwork().getDeviceFolder(Globals.get(Globals.CloudId), parts[0]);
        // With no remainder the result is the device's own folder; otherwise the remainder is
        // joined beneath it.
        return parts.length == 1 ? device : new File(device, parts[1]);
    }

    /** The file or folder that path names; fails when its device is not (any more) in the cloud. */
    private File existing(String path) throws FileNotFoundException {
        File file = resolve(path);
        if (file == null)
            throw new FileNotFoundException(path);
        return file;
    }

    public static String parent(String path) {
        int slash = path.lastIndexOf('/');
        // Example: "/phone/Docs" gives "/phone", "/phone" gives "/" because its slash is at index
        // 0, and a path with no slash at all also gives "/".
        return slash <= 0 ? "/" : path.substring(0, slash);
    }

    public static String child(String folder, String name) {
        // Avoids a double slash at the root: child("/", "phone") is "/phone", and child("/phone",
        // "a.txt") is "/phone/a.txt".
        return folder.endsWith("/") ? folder + name : folder + "/" + name;
    }

    /** The entries of a folder, folders first, each by name; at the root, the devices as folders; none on an unknown device. */
    public List<File> list(String path) {
        File folder = resolve(path);
        // resolve is null both for the root and for an unknown device. Only the exact string "/"
        // lists the devices, so a path such as "/gone" gives an empty list.
        if (folder == null) {
            List<File> roots = new ArrayList<>();
            for (String device : path.equals("/") ? devices : List.<String>of())
                roots.add(new File("/", device));
            return roots;
        }
        return entries(folder);
    }

    /** The entries of a folder on this device's disk, folders first, each by name. */
    public static List<File> entries(File folder) {
        File[] entries = folder.listFiles();
        // listFiles returns null for a missing or unreadable folder, which becomes an empty list
        // instead of an error.
        List<File> sorted = new ArrayList<>(Arrays.asList(entries == null ? new File[0] : entries));
        // The key !isDirectory is false for folders, and false sorts first, so folders come first.
        // Ties are broken by name ignoring case, for example Docs, New, a.txt, b.txt.
        sorted.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName, String.CASE_INSENSITIVE_ORDER));
        return sorted;
    }

    public void createFolder(String folder, String name) throws IOException {
        // Files.createDirectory throws if the name already exists or the parent is missing;
        // listeners run only after it succeeds.
        Files.createDirectory(new File(existing(folder), name).toPath());
        changed();
    }

    /** Copies a local file into a folder of the cloud; a file of the same name there is kept and the copy fails. */
    public void copyIn(File source, String folder) throws IOException {
        // When the copy throws, the exception propagates before changed, so listeners are not
        // told.
        Files.copy(source.toPath(), new File(existing(folder), source.getName()).toPath());
        changed();
    }

    public void move(String path, String destinationFolder) throws IOException {
        File source = existing(path);
        // The entry keeps its name in the destination folder. Without a replace option, Files.move
        // throws when that name is taken, and listeners are not told.
        Files.move(source.toPath(), new File(existing(destinationFolder), source.getName()).toPath());
        changed();
    }

    public void delete(String path) throws IOException {
        deleteTree(existing(path));
        changed();
    }

    private static void deleteTree(File file) throws IOException {
        // Children are deleted depth first, so each folder is empty by the time Files.delete
        // reaches it. If a delete fails part way, whatever was already deleted stays gone.
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteTree(child);
        Files.delete(file.toPath());
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        // Listeners run in registration order on the thread that made the change.
        for (Runnable listener : listeners)
            listener.run();
    }
}
