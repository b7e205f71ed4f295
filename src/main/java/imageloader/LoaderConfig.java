/*
 * Copies the settings of a filled LoaderConfigBuilder into final fields, so none can be reassigned
 * after construction. LoaderEngine takes its two executors from here.
 */
package imageloader;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import decoding.BitmapDecoder;
import diskcache.DiskCache;
import pipeline.PipelineComponent;

/**
 * The image loader's fixed configuration, built once from a LoaderConfigBuilder.
 */
public final class LoaderConfig {
    /** Thread count, thread priority and queue type that a replacement executor is built with. */
    public final int poolSize = 3;
    public final int priority = 3;
    public final int queueType = 1;

    public final Resources resources;
    public final Executor taskExecutor;
    public final Executor cachedExecutor;
    public final boolean customTaskExecutor;
    public final boolean customCacheExecutor;
    public final PipelineComponent memoryCache;
    public final DiskCache diskCache;
    public final PipelineComponent downloader;
    public final BitmapDecoder decoder;
    public final DisplayOptions displayOptions;

    /**
     * Each builder field is copied by reference. Reassigning a builder field later leaves this
     * config unchanged, but the executor, cache, downloader and decoder objects are shared with
     * the builder.
     */
    public LoaderConfig(LoaderConfigBuilder builder) {
        // Only the Resources are kept, not the context itself. A null builder.context throws a
        // NullPointerException here.
        this.resources = builder.context.getResources();
        this.taskExecutor = builder.taskExecutor;
        this.cachedExecutor = builder.cachedTaskExecutor;
        this.customTaskExecutor = builder.customExecutor;
        this.customCacheExecutor = builder.customExecutorForCachedImages;
        this.memoryCache = builder.memoryCache;
        this.diskCache = builder.diskCache;
        this.downloader = builder.downloader;
        this.decoder = builder.decoder;
        this.displayOptions = builder.displayOptions;
    }
}
