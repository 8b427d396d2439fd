package layout;
