package com.garrilix.common.bean

/** The answer to a collect/uncollect: its arrival alone means the toggle was done. */
class ToolCollectIdiomBean {
    class Result
}
