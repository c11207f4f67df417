-- Sequence table of SqlServerDriver: one row per sequence name (pkey) holding its last value.
create table db_uniquevalue (
	pkey varchar(255) not null primary key,
	value int not null
);
