package org.openzen.zencode.java;

// Stands in for ZenCode's script annotations.
public interface ZenCodeType {
	@interface Name {
		String value();
	}

	@interface Method {
	}
}
