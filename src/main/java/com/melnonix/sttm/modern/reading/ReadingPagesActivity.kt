package com.melnonix.sttm.modern.reading

private const val INITIAL_HIDE_DELAY = 300

private const val REQUEST_CODE_CURRENT_PAGE = 1
