package com.blamejared.crafttweaker.api.tag.type;

import java.util.List;

// Stands in for CraftTweaker's tag: its elements.
public record KnownTag<T>(List<T> elements) {
}
