/*
 * Stand-in for the other devices of the personal cloud on the local network (servers that can't be
 * had here). The network is one folder: a folder per cloud holding cloud.properties (name and
 * invitation code), devices/<device>/ with what that device shares, and webapps/<device>.properties
 * with the web apps it publishes (name=address). Run its main to play another device.
 */
package NSPersonalCloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class LocalNetwork {
    private static final SecureRandom random = new SecureRandom();
    private final File root;

    public LocalNetwork(File root) {
        this.root = root;
    }

    /** Publishes a new cloud and answers its id; its invitation code is getInviteCode(id). */
    public String createCloud(String name) throws IOException {
        String id = UUID.randomUUID().toString();
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (findCloud(code) != null);
        Properties cloud = new Properties();
        cloud.setProperty("name", name);
        cloud.setProperty("code", code);
        File folder = new File(root, id);
        new File(folder, "devices").mkdirs();
        store(cloud, new File(folder, "cloud.properties"));
        return id;
    }

    /** The id of the cloud whose invitation code is code, or null. */
    public String findCloud(String code) throws IOException {
        File[] clouds = root.listFiles(File::isDirectory);
        for (File cloud : clouds == null ? new File[0] : clouds)
            if (code.equals(load(new File(cloud, "cloud.properties")).getProperty("code")))
                return cloud.getName();
        return null;
    }

    public String getCloudName(String id) throws IOException {
        return load(new File(new File(root, id), "cloud.properties")).getProperty("name");
    }

    public String getInviteCode(String id) throws IOException {
        return load(new File(new File(root, id), "cloud.properties")).getProperty("code");
    }

    /** The devices that share a folder in the cloud, by name. */
    public List<String> getDevices(String id) {
        String[] names = new File(new File(root, id), "devices").list();
        List<String> devices = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        devices.sort(String.CASE_INSENSITIVE_ORDER);
        return devices;
    }

    public File getDeviceFolder(String id, String device) {
        return new File(new File(new File(root, id), "devices"), device);
    }

    /** Joins a device to the cloud: it gets its (empty) shared folder. */
    public File addDevice(String id, String device) {
        File folder = getDeviceFolder(id, device);
        folder.mkdirs();
        return folder;
    }

    public void publishWebApp(String id, String device, String name, String address) throws IOException {
        File file = new File(new File(new File(root, id), "webapps"), device + ".properties");
        Properties apps = load(file);
        apps.setProperty(name, address);
        file.getParentFile().mkdirs();
        store(apps, file);
    }

    /** Every web app that the cloud's devices publish, name to address, by device and name. */
    public Map<String, String> getWebApps(String id) throws IOException {
        Map<String, String> apps = new LinkedHashMap<>();
        for (String device : getDevices(id)) {
            Properties published = load(new File(new File(new File(root, id), "webapps"), device + ".properties"));
            published.stringPropertyNames().stream().sorted().forEach(name -> apps.put(name, published.getProperty(name)));
        }
        return apps;
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        if (file.isFile())
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        return properties;
    }

    private static void store(Properties properties, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }

    /**
     * Plays another device: create FOLDER CLOUD DEVICE (prints the invitation code),
     * join FOLDER CODE DEVICE, webapp FOLDER CODE DEVICE NAME ADDRESS.
     */
    public static void main(String[] args) throws IOException {
        LocalNetwork network = new LocalNetwork(new File(args[1]));
        String id = args[0].equals("create") ? network.createCloud(args[2]) : network.findCloud(args[2]);
        if (id == null)
            throw new IllegalArgumentException("no cloud has the code " + args[2]);
        File folder = network.addDevice(id, args[3]);
        if (args[0].equals("webapp"))
            network.publishWebApp(id, args[3], args[4], args[5]);
        System.out.println("cloud " + network.getCloudName(id) + ", invitation code " + network.getInviteCode(id)
                + ", " + args[3] + " shares " + folder);
    }
}
