// Replacement for the component runtime's Component (not in the repo): what a form's parts are.
package com.google.devtools.simple.runtime.components;

public interface Component {}
