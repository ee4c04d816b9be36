package com.fenroLix.datamodel

/**
 * A file attached to a support ticket. Nothing in the app reads it yet.
 */
class Attachments
