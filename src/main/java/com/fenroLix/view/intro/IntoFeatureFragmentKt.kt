package com.fenroLix.view.intro
