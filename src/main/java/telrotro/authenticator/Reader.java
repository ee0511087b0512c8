/*
 * Reads a whole file into one string, returning an I/O failure's message as the result instead of
 * throwing, and keeps the scanner so close can release it.
 */
package telrotro.authenticator;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

public class Reader {

    private Scanner scanner;

    public Reader(Context context) {
    }

    public String read(String path, String name) {
        try {
            // The \\A delimiter matches only the start of input, so next returns the entire file;
            // path and name are joined directly, so path must end with a separator.
            scanner = new Scanner(new File(path + name)).useDelimiter("\\A");
            return scanner.next();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    public void close() {
        if (scanner != null) scanner.close();
    }
}
