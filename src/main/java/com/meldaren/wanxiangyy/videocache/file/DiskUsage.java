package com.meldaren.wanxiangyy.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * Makes some optimization with cached files.
 */
public interface DiskUsage {

    /**
     * Touch file and make some optimization with cached files if needed.
     */
    void touch(File file) throws IOException;
}
