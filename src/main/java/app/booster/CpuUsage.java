/*
 * Estimates the CPU busy percentage from the first line of /proc/stat, measured against the totals
 * saved by the previous read. The constructor takes the first reading, so that usage covers
 * everything since the counters began. Each later updateUsage call gives the share for the
 * interval since the last call.
 */
package app.booster;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class CpuUsage {
    public long lastTotal = 0;
    public long lastIdle = 0;
    public long usage = 0;

    public CpuUsage() {
        updateUsage();
    }

    public final void updateUsage() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            String[] toks = load.split(" ");
            // After "cpu" come two spaces, so index 1 is an empty token and the counters start at
            // index 2; index 5 (idle) is kept out of the busy total.
            long total = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            long idle = Long.parseLong(toks[5]);
            // Example: a busy delta of 300 and an idle delta of 100 give 300*100/400 = 75; with
            // both deltas zero, NaN casts to 0.
            usage = (long) ((total - lastTotal) * 100.0f / ((total - lastTotal) + (idle - lastIdle)));
            lastTotal = total;
            lastIdle = idle;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
