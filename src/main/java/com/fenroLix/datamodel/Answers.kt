package com.fenroLix.datamodel

/**
 * An answer to a support ticket. Nothing in the app reads it yet.
 */
class Answers
