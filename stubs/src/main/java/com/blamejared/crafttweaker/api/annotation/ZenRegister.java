package com.blamejared.crafttweaker.api.annotation;

// Stands in for CraftTweaker's ZenRegister.
public @interface ZenRegister {
}
