package com.meldaren.wanxiangyy.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * {@link DiskUsage} implementation that imposes no limits
 */
public class UnlimitedDiskUsage implements DiskUsage {

    /**
     * Never deletes or limits anything, so cached files are kept without bound.
     */
    @Override
    public void touch(File file) throws IOException {
        // do nothing
    }
}
