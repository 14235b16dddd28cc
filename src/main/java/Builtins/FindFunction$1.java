package Builtins;
